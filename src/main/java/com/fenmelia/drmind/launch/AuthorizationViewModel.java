/*
 * Adds nothing to BaseViewModel; it exposes only the inherited members.
 */
package com.fenmelia.drmind.launch;

import com.fenmelia.drmind.model.BaseViewModel;

public class AuthorizationViewModel extends BaseViewModel {
}
