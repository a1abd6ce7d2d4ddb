/*
 * ViewModel with no state or behavior beyond its framework base class.
 */
package com.fenmelia.drmind.book_doc.ui.main;

import androidx.lifecycle.ViewModel;

public class BookDocViewModel extends ViewModel {

    public BookDocViewModel(){

    }
}
