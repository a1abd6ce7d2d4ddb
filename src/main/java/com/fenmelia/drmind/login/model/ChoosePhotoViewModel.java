/*
 * An empty subclass of BaseViewModel that adds no fields or methods of its own.
 */
package com.fenmelia.drmind.login.model;

import com.fenmelia.drmind.model.BaseViewModel;

public class ChoosePhotoViewModel extends BaseViewModel {
}
