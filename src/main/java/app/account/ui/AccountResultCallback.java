package app.account.ui;

import com.fenmelia.drmind.doctor.my_account.DoctorEditAccountFragment;

import java.util.Objects;

public final class AccountResultCallback implements c.a.e.a {
    public final DoctorEditAccountFragment fragment;

    public AccountResultCallback(DoctorEditAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(Object obj) {
        DoctorEditAccountFragment doctorEditAccountFragment = this.fragment;
        Boolean bool = (Boolean) obj;
        Objects.requireNonNull(doctorEditAccountFragment);
        // A null result throws here, before the check. False does nothing; true hands
        // cameraImageUri to pickImageLauncher.
        String accessLevel = bool.toString();
        n.a.a.a(accessLevel);
        if (bool) {
            doctorEditAccountFragment.pickImageLauncher.a(doctorEditAccountFragment.cameraImageUri, null);
        }
    }
}
