package com.fenmelia.drmind;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelia.drmind.doctor.my_account.MyAccountDocActivity;
import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The doctor's edit-account hub: expertise, biography, registration and the profile photo. */
@RunWith(RobolectricTestRunner.class)
public class DoctorProfileEditTest extends AppTest {

  @Test
  public void expertiseIsEditedStoredAndShown() throws Exception {
    MyAccountDocActivity account = openHub();
    account.findViewById(R.id.edit_expertise).performClick();
    idleUntil(() -> fragment(account, "ChooseExpertiseFragment") != null
        && fragment(account, "ChooseExpertiseFragment").isResumed());
    // a suggestion adds "Sleep problems" to the stored 1, 2, 3
    DoctorOnboardingTest.expertise(fragment(account, "ChooseExpertiseFragment"), "Slee");
    // the full list: untick "Depression"
    account.findViewById(R.id.floating_btn_expertise_list).performClick();
    idleUntil(() -> fragment(account, "expertiseDialogPicker") != null
        && fragment(account, "expertiseDialogPicker").isResumed());
    DialogFragment list = (DialogFragment) fragment(account, "expertiseDialogPicker");
    RecyclerView rows = list.requireView().findViewById(R.id.rv_check_box_expertise);
    rows.measure(0, 0);
    rows.layout(0, 0, 1000, 2000);
    TextView depression = rows.getChildAt(0).findViewById(R.id.cb_checkbox);
    assertEquals("Depression", depression.getText().toString());
    depression.performClick();
    list.requireView().findViewById(R.id.save_btn).performClick();
    account.findViewById(R.id.btn_save).performClick();
    idleUntil(() -> "[2,3,4]".equals(details().get("expertise").toString()));
    assertEquals("[2,3,4]", details().get("expertise").toString());
    // back on the hub, which lists the stored expertise
    idleUntil(() -> account.findViewById(R.id.tv_registration_number_user) != null
        && expertiseShown(account).equals("Anxiety, Stress management, Sleep problems"));
    assertEquals("Anxiety, Stress management, Sleep problems", expertiseShown(account));
  }

  static MyAccountDocActivity openHub() throws Exception {
    MyAccountDocActivity account = Doctor.openMyAccount();
    idleUntil(() -> DoctorMyAccountTest.text(account, R.id.tv_user_name).length() > 0);
    account.findViewById(R.id.tv_more_details).performClick();
    idleUntil(() -> account.findViewById(R.id.tv_registration_number_user) != null
        && DoctorMyAccountTest.text(account, R.id.tv_registration_number_user).equals("EX-12345"));
    return account;
  }

  static JsonObject details() {
    String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
    return server.snapshot().getAsJsonObject("users").getAsJsonObject(uid).getAsJsonObject("doctor_details");
  }

  /** The names on the hub's expertise list, in order. */
  static String expertiseShown(android.app.Activity activity) {
    RecyclerView list = activity.findViewById(R.id.rv_expertise);
    list.measure(0, 0);
    list.layout(0, 0, 1000, 2000);
    StringBuilder names = new StringBuilder();
    for (int i = 0; i < list.getChildCount(); i++) {
      StringBuilder row = new StringBuilder();
      texts(list.getChildAt(i), row);
      names.append(i == 0 ? "" : ", ").append(row);
    }
    return names.toString();
  }

  static void texts(android.view.View view, StringBuilder text) {
    if (view instanceof TextView) text.append(((TextView) view).getText());
    if (view instanceof android.view.ViewGroup) {
      for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
        texts(((android.view.ViewGroup) view).getChildAt(i), text);
      }
    }
  }

  /** The fragment shown under this tag, or of this class name, anywhere in the activity. */
  static Fragment fragment(androidx.fragment.app.FragmentActivity activity, String tagOrClass) {
    return find(activity.getSupportFragmentManager(), tagOrClass);
  }

  static Fragment find(FragmentManager manager, String tagOrClass) {
    for (Fragment f : manager.getFragments()) {
      if (tagOrClass.equals(f.getTag()) || f.getClass().getSimpleName().equals(tagOrClass)) return f;
      Fragment inner = find(f.getChildFragmentManager(), tagOrClass);
      if (inner != null) return inner;
    }
    return null;
  }
}
