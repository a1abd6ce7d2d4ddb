/*
 * Checks the PDF report flow and the deletion of history entries, both starting from a finished
 * low-mood test. resultOfLowMoodTest opens the patient home, presets an ads preference and takes
 * the test through PatientHomeTest's helpers, leaving the result screen showing. The report test
 * taps mail once to download the file and again to send it, then shares it, checking each chooser
 * intent and that the content URI resolves to the downloaded file. The history test retakes the
 * low-mood test, reaches the list of that test's results through openHistory and openDetails, and
 * deletes the latest result through its dialog.
 */
package com.fenmelia.drmind;

import static com.fenmelia.drmind.PatientHomeTest.click;
import static com.fenmelia.drmind.PatientHomeTest.idleDrawing;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.cache.AppPrefs;
import app.medico.repo.MedicoRepository;

import com.fenmelia.drmind.history.view.HistoryActivity;
import com.fenmelia.drmind.home.HomeActivity;
import com.github.mikephil.charting.charts.LineChart;
import com.google.gson.JsonObject;

import java.io.File;
import java.net.URI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

/** A test's PDF report, mailed and shared from the result screen; history entries deleted one at a time. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReportTest extends AppTest {

  /** The home screen after the low-mood test, on its result; interstitials have no fill. */
  private static HomeActivity resultOfLowMoodTest(String answer) throws Exception {
    HomeActivity home = Patient.openHome();
    // Written before the test is taken, so the result screen is reached with this stored ads
    // status rather than a value left from an earlier run.
    AppPrefs.getInstance().sharedPreferences.edit().putString("_ads_result_status", "4").apply();
    PatientHomeTest.takeLowMoodTest(home, answer);
    return home;
  }

  @Test
  public void mailAndShareTheDownloadedReport() throws Exception {
    // Downloads inside the external storage, as on a device (Robolectric keeps them in separate folders)
    java.nio.file.Path storage = java.nio.file.Files.createTempDirectory("storage");
    // The external storage root and its public folders both point at one fresh temporary
    // directory, so no report exists before the first tap.
    ShadowEnvironment.setExternalStorageDirectory(storage);
    ShadowEnvironment.setExternalStoragePublicDirectory(storage);
    HomeActivity home = resultOfLowMoodTest("Most days");
    // Granted after the result is shown but before the tap that writes the file.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    // no report yet: the first tap on mail downloads it
    click(home, R.id.btn_mail_report);
    // The repository's draft is set once the download finishes; its value is a file URI string,
    // which the next line turns into a File.
    idleDrawing(home, () -> MedicoRepository.getInstance().draft != null);
    File report = new File(URI.create(MedicoRepository.getInstance().draft.value));
    assertTrue(report.getPath(), report.isFile());
    // The URI the app should hand out: the file provider's authority, then the external Download
    // folder, then the downloaded file's name.
    Uri uri = Uri.parse("content://com.fenmelia.drmind.provider/external/Download/" + report.getName());

    // Now that the file exists, the same button opens the mail chooser instead of downloading
    // again.
    click(home, R.id.btn_mail_report);
    Intent chooser = shadowOf(home).getNextStartedActivity();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    assertEquals("Choose an Email client", chooser.getStringExtra(Intent.EXTRA_TITLE));
    Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_SEND, mail.getAction());
    assertEquals("mailto:", mail.getDataString());
    assertEquals("info@support.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    assertEquals("Dr Mind Report", mail.getStringExtra(Intent.EXTRA_SUBJECT));
    assertEquals(uri, mail.getParcelableExtra(Intent.EXTRA_STREAM));
    // Without the read-grant flag, the receiving mail app could not open the content URI.
    assertNotEquals(0, mail.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);

    click(home, R.id.btn_share_report);
    chooser = shadowOf(home).getNextStartedActivity();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    assertEquals("Share To", chooser.getStringExtra(Intent.EXTRA_TITLE));
    Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_SEND, share.getAction());
    assertEquals("application/pdf", share.getType());
    assertEquals(uri, share.getParcelableExtra(Intent.EXTRA_STREAM));
    // The URI must also be in the clip data, not only in the stream extra.
    assertEquals(uri, share.getClipData().getItemAt(0).getUri());
    assertTrue(share.getStringExtra(Intent.EXTRA_SUBJECT), share.getStringExtra(Intent.EXTRA_SUBJECT).endsWith("_report"));
    // the file the provider serves is the downloaded report
    assertEquals(report.length(), RuntimeEnvironment.getApplication().getContentResolver()
        .openFileDescriptor(uri, "r").getStatSize());
  }

  @Test
  public void deleteOneResultFromATestsHistory() throws Exception {
    HomeActivity home = resultOfLowMoodTest("Most days");
    // retest with other answers: the server keeps both results
    click(home, R.id.btn_text_retest);
    // Waits for the old result fragment to go and the question pager to appear before answering.
    idleDrawing(home, () -> home.getSupportFragmentManager().findFragmentByTag("TEST_RESULT_FRAGMENT") == null
        && home.findViewById(R.id.view_pager) != null);
    ViewPager2 pager = home.findViewById(R.id.view_pager);
    // Six rounds, one per question: pick "Some days", let frames draw, press Next; this yields a
    // second result, Mild, which the server keeps beside the first.
    for (int q = 1; q <= 6; q++) {
      idleDrawing(home, () -> PatientHomeTest.option(pager, "Some days") != null);
      PatientHomeTest.option(pager, "Some days").performClick();
      PatientHomeTest.frames(home, 3);
      click(home, R.id.button_next);
    }
    idleDrawing(home, () -> home.getSupportFragmentManager().findFragmentByTag("TEST_RESULT_FRAGMENT") != null
        && home.findViewById(R.id.txt_risk_symptom) != null);
    assertEquals("Mild", ((TextView) home.findViewById(R.id.txt_risk_symptom)).getText().toString());
    assertEquals(2, myResults().size());
    // Index 1 of the server's list is the second, newer result; its id is compared after the
    // deletion.
    int newest = myResults().get(1).getAsJsonObject().getAsJsonObject("data").get("result_id").getAsInt();

    // history: the test's row, then its two results over time
    HistoryActivity history = openHistory(home);
    RecyclerView details = openDetails(history);
    idleDrawing(history, () -> details.getChildCount() == 2);
    // The chart on the details screen plots one point per result, so two here.
    assertEquals(2, ((LineChart) history.findViewById(R.id.reportChart)).getData().getDataSetByIndex(0).getEntryCount());

    // delete from the details screen: the test's latest result
    click(history, R.id.btn_delete_history);
    // The delete button opens a dialog that is found by its tag; the dialog's view exists only
    // once it has been drawn.
    idleDrawing(history, () -> history.getSupportFragmentManager().findFragmentByTag("DeleteHistoryDialog") != null);
    DialogFragment dialog = (DialogFragment) history.getSupportFragmentManager().findFragmentByTag("DeleteHistoryDialog");
    idleDrawing(history, () -> dialog.getView() != null);
    assertEquals(history.getString(R.string.msg_delete_history),
        ((TextView) dialog.getView().findViewById(R.id.txt_delete_history_msg)).getText().toString());
    dialog.getView().findViewById(R.id.btn_delete_history).performClick();
    // Waits for both effects: the server keeps one result, and the details list in this screen
    // empties.
    idleDrawing(history, () -> myResults().size() == 1 && history.adapter.getItemCount() == 0);
    JsonObject kept = myResults().get(0).getAsJsonObject().getAsJsonObject("data");
    // The kept result is not the newest one and is still Moderate, so the delete removed the
    // latest result.
    assertNotEquals(newest, kept.get("result_id").getAsInt());
    assertEquals("Moderate", kept.get("severity").getAsString());

    // the history, opened again, shows the result that is left
    HistoryActivity again = openHistory(home);
    RecyclerView left = openDetails(again);
    // A freshly opened history rebuilds its list and chart from what the server kept.
    assertTrue(PatientHomeTest.text(left), PatientHomeTest.text(left).contains("[Moderate] [12.00/18]"));
    LineChart chart = again.findViewById(R.id.reportChart);
    assertEquals(1, chart.getData().getDataSetByIndex(0).getEntryCount());
    // The only point left is the kept result's score of 12.
    assertEquals(12.0, chart.getData().getDataSetByIndex(0).getEntryForIndex(0).getY(), 0);
  }

  /** The drawer's history entry. */
  private static HistoryActivity openHistory(HomeActivity home) {
    RecyclerView menu = home.findViewById(R.id.recyclerView_menu);
    // The drawer item at adapter position 1 opens the history; its click starts HistoryActivity,
    // which is built here from that intent.
    menu.findViewHolderForAdapterPosition(1).itemView.performClick();
    Intent next = shadowOf(home).getNextStartedActivity();
    assertEquals(HistoryActivity.class.getName(), next.getComponent().getClassName());
    return Robolectric.buildActivity(HistoryActivity.class, next).setup().get();
  }

  /** Taps the first test of the history list; returns the list of its results. */
  private static RecyclerView openDetails(HistoryActivity history) throws InterruptedException {
    RecyclerView list = history.findViewById(R.id.rv_history_category);
    // Waits for the adapter to have rows and for them to be laid out as children, because child 0
    // is read next.
    idleDrawing(history, () -> list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);
    assertTrue(PatientHomeTest.text(list.getChildAt(0)).contains("[Low mood]"));
    list.getChildAt(0).findViewById(R.id.view_history_category).performClick();
    // The details list is looked up again on each check because it appears only after the tap.
    idleDrawing(history, () -> history.findViewById(R.id.rv_history_detail_category) != null
        && ((RecyclerView) history.findViewById(R.id.rv_history_detail_category)).getChildCount() > 0);
    return history.findViewById(R.id.rv_history_detail_category);
  }
}
