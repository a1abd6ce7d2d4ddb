/*
 * Exercises the clinic screen of the doctor's My account: the weekly timings picker, its per-day
 * editor, the copy-to-days sheet, the contact numbers, and what the server stores after each save.
 * Each test starts from openClinic, which signs a fresh doctor in and opens the clinic details.
 * openTimings then shows the ClinicTimePick sheet, switchOn turns a day on and returns that day's
 * page in the EditClinicTime editor, and saveEditor closes the editor back to the picker. Dialogs
 * are found by tag through shown, and every wait runs the main looper through idleUntil. Stored
 * values are read back with DoctorFeesClinicTest.clinic.
 */
package com.fenmelia.drmind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.fenmelia.drmind.doctor.my_account.MyAccountDocActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The clinic screen of the doctor's My account: weekly timings and contact numbers. */
@RunWith(RobolectricTestRunner.class)
public class ClinicTimingsTest extends AppTest {

  @Test
  public void weeklyTimingsAreSetCopiedAndStored() throws Exception {
    MyAccountDocActivity account = openClinic();
    // a name typed but not saved: the timings save must not send it
    ((TextView) account.findViewById(R.id.edit_enter_your_clinic_name)).setText("Unsaved Name");
    Dialog picker = openTimings(account);
    // Day indexes start at 0 for Monday, matching the "day" numbers the server stores below.
    RecyclerView days = picker.findViewById(R.id.rv_days_time_selection);
    // Monday on: the editor opens on Monday's page with the default 9:00-12:00
    View monday = switchOn(account, picker, 0);
    RecyclerView ranges = monday.findViewById(R.id.rv_time_select);
    assertEquals("09:00 AM", rowText(ranges, 0, R.id.txt_start_time));
    // The start moves to 10:00 and the end to 13:30, shown in 12-hour form as 10:00 AM and 01:30
    // PM.
    pickTime(ranges, R.id.txt_start_time, 10, 0);
    pickTime(ranges, R.id.txt_end_time, 13, 30);
    assertEquals("10:00 AM", rowText(ranges, 0, R.id.txt_start_time));
    assertEquals("01:30 PM", rowText(ranges, 0, R.id.txt_end_time));

    // copy Monday's hours to Tuesday and Wednesday
    monday.findViewById(R.id.textView9).performClick();
    idleUntil(() -> shown(account, "CopyWeekBottomFragment") != null);
    Dialog copy = shown(account, "CopyWeekBottomFragment");
    // The sheet hides the day being copied from, so Monday cannot be ticked as a target.
    assertEquals(View.GONE, copy.findViewById(R.id.check_box_monday).getVisibility());
    copy.findViewById(R.id.check_box_tuesday).performClick();
    copy.findViewById(R.id.check_box_wednesday).performClick();
    copy.findViewById(R.id.btn_submit).performClick();
    // Waiting for the sheet to close puts the copies in place before the editor is saved.
    idleUntil(() -> shown(account, "CopyWeekBottomFragment") == null);

    // the editor's save hands the week back to the picker
    saveEditor(account);
    // Each picker row lists a day's ranges, each followed by a newline. Row 1 is Tuesday with
    // Monday's copied hours; row 3 is Thursday, which was never switched on.
    assertEquals("10:00 AM-01:30 PM\n", rowText(days, 1, R.id.txt_sub_title));
    assertEquals("Not available", rowText(days, 3, R.id.txt_sub_title));
    // The picker's own save sends the week to the server.
    picker.findViewById(R.id.save_btn).performClick();

    String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
    // Polls the server's stored clinic until the picker's request has arrived.
    idleUntil(() -> DoctorFeesClinicTest.clinic(uid).has("clinic_timing"));
    JsonObject timing = DoctorFeesClinicTest.clinic(uid).getAsJsonObject("clinic_timing");
    // Hours are stored in 24-hour form, so 01:30 PM arrives as hours 13, minutes 30.
    String hours = "[{\"start_date\":{\"hours\":10,\"minutes\":0},\"end_date\":{\"hours\":13,\"minutes\":30}}]";
    // Each day is compared as its whole JSON text, so the field order (time, status, day) is part
    // of the check.
    assertEquals("{\"time\":" + hours + ",\"status\":true,\"day\":0}", timing.get("mon").toString());
    assertEquals("{\"time\":" + hours + ",\"status\":true,\"day\":1}", timing.get("tue").toString());
    assertEquals("{\"time\":" + hours + ",\"status\":true,\"day\":2}", timing.get("wed").toString());
    // Thursday is still sent, with status false.
    assertFalse(timing.getAsJsonObject("thu").get("status").getAsBoolean());
    // only the timings were sent
    assertEquals("Demo Clinic", DoctorFeesClinicTest.clinic(uid).get("name").getAsString());
    // the clinic screen's summary
    idleUntil(() -> DoctorMyAccountTest.text(account, R.id.text_clinic_timings_header).equals("Mon,Tue,Wed"));
    // The header lists the open days in week order, joined by commas without spaces.
    assertEquals("Mon,Tue,Wed", DoctorMyAccountTest.text(account, R.id.text_clinic_timings_header));
    assertEquals("Open", DoctorMyAccountTest.text(account, R.id.text_clinic_timings_summary));
    // back on My account and in again: the clinic opens with the saved week
    account.onBackPressed();
    // Back returns to My account's widget list, where the ClinicDetails widget reopens the clinic
    // screen.
    idleUntil(() -> DoctorFeesClinicTest.find(account.getWindow().getDecorView(), "ClinicDetails") != null);
    DoctorFeesClinicTest.clickWidget(account, "ClinicDetails");
    idleUntil(() -> account.findViewById(R.id.text_clinic_timings_header) != null);
    // Read from the newly shown clinic screen, so the week must come back as loaded, not as left
    // on the earlier views.
    assertEquals("Mon,Tue,Wed", DoctorMyAccountTest.text(account, R.id.text_clinic_timings_header));
  }

  @Test
  public void copiedHoursAreEachDaysOwnAndCopiedOnce() throws Exception {
    MyAccountDocActivity account = openClinic();
    Dialog picker = openTimings(account);
    RecyclerView days = picker.findViewById(R.id.rv_days_time_selection);
    // Monday is switched on, and its copy link opens the sheet straight away.
    switchOn(account, picker, 0).findViewById(R.id.textView9).performClick();
    idleUntil(() -> shown(account, "CopyWeekBottomFragment") != null);
    shown(account, "CopyWeekBottomFragment").findViewById(R.id.check_box_tuesday).performClick();
    shown(account, "CopyWeekBottomFragment").findViewById(R.id.btn_submit).performClick();
    idleUntil(() -> shown(account, "CopyWeekBottomFragment") == null);
    // Tuesday's copy gets a later end on its own page
    ((TabLayout) shown(account, "EditClinicTime").findViewById(R.id.tabLayout)).getTabAt(1).select();
    pickTime(editorPage(account, 1).findViewById(R.id.rv_time_select), R.id.txt_end_time, 13, 0);
    saveEditor(account);
    // Monday keeps its 12:00 PM end while Tuesday shows 01:00 PM, so the copy does not share
    // Monday's ranges.
    assertEquals("09:00 AM-12:00 PM\n", rowText(days, 0, R.id.txt_sub_title));
    assertEquals("09:00 AM-01:00 PM\n", rowText(days, 1, R.id.txt_sub_title));
    // the next editor, Thursday's, copies nothing without a tap
    switchOn(account, picker, 3);
    saveEditor(account);
    // Tuesday is unchanged after Thursday's editor saves, so the earlier copy choice is not
    // applied again.
    assertEquals("09:00 AM-01:00 PM\n", rowText(days, 1, R.id.txt_sub_title));
  }

  @Test
  public void sheetsOpenWhenTheScreenIsRecreatedClose() throws Exception {
    MyAccountDocActivity account = openClinic();
    // The picker and the editor are both left open before recreation.
    switchOn(account, openTimings(account), 0);
    MyAccountDocActivity again = recreateClinic(account);
    // After recreation, neither sheet is found under its tag.
    assertNull(fragment(again, "ClinicTimePick"));
    assertNull(fragment(again, "EditClinicTime"));
    // the contact's delete dialog too
    ((RecyclerView) again.findViewById(R.id.rv_contact_list)).findViewHolderForAdapterPosition(0).itemView
        .findViewById(R.id.img_icon).performClick();
    idleUntil(() -> shown(again, "DeleteDialog") != null);
    // Recreated a second time, the contact's delete dialog is gone as well.
    assertNull(fragment(recreateClinic(again), "DeleteDialog"));
  }

  @Test
  public void hoursSavedJustBeforeLeavingTheAppReachThePicker() throws Exception {
    MyAccountDocActivity account = openClinic();
    Dialog picker = openTimings(account);
    RecyclerView days = picker.findViewById(R.id.rv_days_time_selection);
    switchOn(account, picker, 0);
    // Save is tapped without waiting for the editor to close, so its closing still has to run when
    // the activity pauses.
    shown(account, "EditClinicTime").findViewById(R.id.save_btn).performClick();
    // the app goes to the background before the editor closes itself
    ActivityController<MyAccountDocActivity> controller = controller(account);
    // saveInstanceState between pause and stop follows the order Android uses when an app goes to
    // the background; after it, a plain fragment commit throws IllegalStateException.
    controller.pause().saveInstanceState(new Bundle()).stop();
    // One second of looper time lets posted work run while the activity is stopped.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    // Back in the foreground, the editor must close and its hours must reach the picker's Monday
    // row.
    controller.start().resume();
    idleUntil(() -> shown(account, "EditClinicTime") == null);
    assertEquals("09:00 AM-12:00 PM\n", rowText(days, 0, R.id.txt_sub_title));
  }

  /** The screen built again, as after a rotation, once its contact list is back. */
  static MyAccountDocActivity recreateClinic(MyAccountDocActivity account) throws Exception {
    // Callers must use the returned activity from here on, because the old instance's views are no
    // longer the ones on screen.
    MyAccountDocActivity again = recreate(account);
    // Waiting for a laid-out contact row lets callers tap the first row's delete icon right away.
    idleUntil(() -> again.findViewById(R.id.rv_contact_list) != null
        && ((RecyclerView) again.findViewById(R.id.rv_contact_list)).getChildCount() > 0);
    return again;
  }

  @Test
  public void anEndBeforeTheStartIsRefused() throws Exception {
    MyAccountDocActivity account = openClinic();
    View monday = switchOn(account, openTimings(account), 0);
    RecyclerView ranges = monday.findViewById(R.id.rv_time_select);
    // An end of 08:00 falls before the default 09:00 start, which triggers the range error.
    pickTime(ranges, R.id.txt_end_time, 8, 0);
    TextView message = monday.findViewById(R.id.msg_alert_selection);
    assertEquals(View.VISIBLE, message.getVisibility());
    assertEquals("The end time must be later than the start time", message.getText().toString());
    // no further range can be added until it is mended
    assertFalse(monday.findViewById(R.id.text_add_more).isEnabled());
  }

  @Test
  public void contactNumbersAreAddedDeletedAndStored() throws Exception {
    MyAccountDocActivity account = openClinic();
    RecyclerView contacts = account.findViewById(R.id.rv_contact_list);
    // The account starts with one contact number in row 0.
    assertEquals("9800000003", rowText(contacts, 0, R.id.txt_text));
    String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();

    // add a second number: the add button goes away at two
    account.findViewById(R.id.button_add_more_contact).performClick();
    idleUntil(() -> shown(account, "BottomSheetContactEdit") != null);
    Dialog sheet = shown(account, "BottomSheetContactEdit");
    ((TextView) sheet.findViewById(R.id.et_input)).setText("9800000004");
    // The trailing button adds the number to the list at once. Nothing reaches the server until
    // tv_save is tapped.
    sheet.findViewById(R.id.btn_trailing_button).performClick();
    assertEquals("9800000004", rowText(contacts, 1, R.id.txt_text));
    assertEquals(View.GONE, account.findViewById(R.id.button_add_more_contact).getVisibility());
    account.findViewById(R.id.tv_save).performClick();
    // The wait ends once the server holds two numbers.
    idleUntil(() -> DoctorFeesClinicTest.clinic(uid).get("contact_number").getAsJsonArray().size() == 2);
    // The stored list keeps the on-screen order, with the older number first.
    assertEquals("[\"9800000003\",\"9800000004\"]", DoctorFeesClinicTest.clinic(uid).get("contact_number").toString());

    // delete the first number, confirmed in the dialog
    contacts.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_icon).performClick();
    idleUntil(() -> shown(account, "DeleteDialog") != null);
    // btn_delete_history confirms the deletion in the dialog.
    shown(account, "DeleteDialog").findViewById(R.id.btn_delete_history).performClick();
    // The adapter count drops to 1 once the confirmation has been handled.
    idleUntil(() -> contacts.getAdapter().getItemCount() == 1);
    assertEquals("9800000004", rowText(contacts, 0, R.id.txt_text));
    // With fewer than two numbers, the add button shows again.
    assertEquals(View.VISIBLE, account.findViewById(R.id.button_add_more_contact).getVisibility());
    account.findViewById(R.id.tv_save).performClick();
    idleUntil(() -> DoctorFeesClinicTest.clinic(uid).get("contact_number").getAsJsonArray().size() == 1);
    assertEquals("[\"9800000004\"]", DoctorFeesClinicTest.clinic(uid).get("contact_number").toString());
  }

  /**
   * Waits first for the user name, so the account has loaded before ClinicDetails is tapped. It
   * then waits for the clinic name field, which marks the clinic screen as shown.
   */
  static MyAccountDocActivity openClinic() throws Exception {
    MyAccountDocActivity account = Doctor.openMyAccount();
    idleUntil(() -> DoctorMyAccountTest.text(account, R.id.tv_user_name).length() > 0);
    DoctorFeesClinicTest.clickWidget(account, "ClinicDetails");
    idleUntil(() -> account.findViewById(R.id.edit_enter_your_clinic_name) != null);
    return account;
  }

  /** The clinic screen's timings row opens the week's picker. */
  static Dialog openTimings(MyAccountDocActivity account) throws Exception {
    account.findViewById(R.id.click_timing_layout).performClick();
    idleUntil(() -> shown(account, "ClinicTimePick") != null);
    Dialog picker = shown(account, "ClinicTimePick");
    RecyclerView days = picker.findViewById(R.id.rv_days_time_selection);
    // More than three rows means Monday to Thursday are laid out. Those are the rows the tests
    // reach by getChildAt index.
    idleUntil(() -> days.getChildCount() > 3);
    return picker;
  }

  /** The editor's page of this day, once laid out. */
  static View editorPage(MyAccountDocActivity account, int day) throws Exception {
    idleUntil(() -> shown(account, "EditClinicTime") != null);
    ViewPager2 pager = shown(account, "EditClinicTime").findViewById(R.id.view_pager_edit_time);
    // ViewPager2 holds its pages in an inner RecyclerView, its first child, so a page is found
    // through that recycler's view holders.
    RecyclerView pages = (RecyclerView) pager.getChildAt(0);
    // A page's holder stays null until the pager has laid that page out.
    idleUntil(() -> pages.findViewHolderForAdapterPosition(day) != null);
    return pages.findViewHolderForAdapterPosition(day).itemView;
  }

  /** Turns the picker's day on, which opens the editor on that day's page; returns the page. */
  static View switchOn(MyAccountDocActivity account, Dialog picker, int day) throws Exception {
    ((RecyclerView) picker.findViewById(R.id.rv_days_time_selection)).getChildAt(day)
        .findViewById(R.id.swt_switch_control).performClick();
    return editorPage(account, day);
  }

  /** The editor's Save, once the editor has closed itself. */
  static void saveEditor(MyAccountDocActivity account) throws Exception {
    shown(account, "EditClinicTime").findViewById(R.id.save_btn).performClick();
    // The editor dismisses itself after save. Waiting for it to go keeps the picker's rows current
    // for the reads that follow.
    idleUntil(() -> shown(account, "EditClinicTime") == null);
  }

  /** Taps a time of the first range and answers the time picker it opens. */
  static void pickTime(RecyclerView ranges, int id, int hour, int minute) throws Exception {
    // Called only to wait until row 0 is laid out; its text is discarded.
    rowText(ranges, 0, id);
    ranges.findViewHolderForAdapterPosition(0).itemView.findViewById(id).performClick();
    // The click has just shown a time picker, which getLatestDialog returns. updateTime followed
    // by the positive button sets the chosen time as a user would.
    TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
    dialog.updateTime(hour, minute);
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    // Waiting for the dialog to close lets its time reach the row before the caller reads it.
    idleUntil(() -> !dialog.isShowing());
  }

  /** A row's text, once the list has laid out its rows. */
  static String rowText(RecyclerView list, int position, int id) throws Exception {
    idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
    return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
  }

  /** The dialog of the dialog fragment shown under this tag, in any fragment manager of the activity. */
  static Dialog shown(MyAccountDocActivity activity, String tag) {
    DialogFragment fragment = (DialogFragment) fragment(activity, tag);
    // A dialog fragment without a view counts as not shown, so waits for null succeed once it is
    // dismissed, even while the fragment is still in its manager.
    return fragment == null || fragment.getView() == null ? null : fragment.getDialog();
  }
}
