/*
 * Exercises the signed-in patient's dashboard and the flows reached from it: categories, popular
 * tests, search, browsing, links, taking a test, the result with its PDF report, and history.
 * Every wait goes through idleDrawing, which draws the decor view into a bitmap and moves the main
 * looper on in 100 ms steps until a condition holds. takeLowMoodTest and startShownTest script the
 * shared path from a test's details through the profile step and the location dialog to six
 * answered questions, using click, frames and option. Results are checked on screen through text's
 * bracketed dump of visible texts, and in storage through myResults.
 */
package com.fenmelia.drmind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.cache.AppPrefs;
import app.medico.repo.MedicoRepository;

import com.fenmelia.drmind.history.view.HistoryActivity;
import com.fenmelia.drmind.home.HomeActivity;
import com.fenmelia.drmind.launch.AppLauncher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The patient's home: a signed-in patient who accepted the terms lands on the dashboard. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PatientHomeTest extends AppTest {

  /**
   * idleUntil, drawing the window at each step as the display does (Robolectric does not draw by itself), so that
   * MotionLayout transitions and other animations driven from draw() move on.
   */
  static void idleDrawing(Activity activity, BooleanSupplier condition) throws InterruptedException {
    View root = activity.getWindow().getDecorView();
    // The bitmap is sized once, before the loop. Math.max(1, …) covers a window that is not laid
    // out yet, whose zero width or height would make createBitmap throw.
    Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
    // At most 200 rounds of 100 ms of looper time, about 20 s. If the condition never holds, the
    // loop just ends without failing, and the caller's own assertion reports it. A condition that
    // is already true draws nothing.
    for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
      root.draw(new Canvas(bitmap));
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      // idleFor only moves the main looper's clock; the short real sleep gives other threads
      // wall-clock time to finish their work.
      Thread.sleep(20);
    }
    // Runs after every wait, whether or not the condition was met.
    Screens.save();
  }

  @Test
  public void dashboardShowsTheServersCategoriesAndPopularTests() throws Exception {
    HomeActivity home = Patient.openHome();
    RecyclerView categories = home.findViewById(R.id.recyclerView_symptom);
    RecyclerView popular = home.findViewById(R.id.recyclerView_popular_test);
    // Only the categories are awaited; the popular list is read straight after, as both are filled
    // from the same symptom response.
    idleDrawing(home, () -> categories.getAdapter().getItemCount() > 0 && categories.getChildCount() > 0);
    // the categories of POST symptom, and its tests tagged popular (1)
    assertEquals(3, categories.getAdapter().getItemCount());
    assertEquals(3, popular.getAdapter().getItemCount());
    String shown = text(home.getWindow().getDecorView());
    // text joins the visible texts in view-tree order, so this also checks that the three
    // categories appear next to each other and in the server's order.
    assertTrue(shown, shown.contains("[Mood] [Anxiety and stress] [Everyday wellbeing]"));
    assertTrue(shown, shown.contains("[Low mood]"));
    // the built-in banners (the config turns server banners off)
    assertEquals(2, ((androidx.viewpager2.widget.ViewPager2) home.findViewById(R.id.viewpager_banner)).getAdapter().getItemCount());
  }

  /** From a popular test's details through the profile, the location question and the questions to the result. */
  static void takeLowMoodTest(HomeActivity home, String answer) throws Exception {
    // backAt 0 matches no question number, so the loop never goes back.
    takeLowMoodTest(home, answer, 0);
  }

  /** Takes the test; after question backAt (1-6, or 0 for none) the patient goes back to it and sends it again. */
  static void takeLowMoodTest(HomeActivity home, String answer, int backAt) throws Exception {
    RecyclerView popular = home.findViewById(R.id.recyclerView_popular_test);
    idleDrawing(home, () -> popular.getAdapter().getItemCount() > 0 && popular.getChildCount() > 0);
    // Relies on the low-mood test being the first popular child.
    popular.getChildAt(0).performClick();
    startShownTest(home);
    androidx.viewpager2.widget.ViewPager2 pager = home.findViewById(R.id.view_pager);
    // Each pass first checks the "Questions q/6" title, so a page that was skipped or repeated
    // fails on the spot.
    for (int q = 1; q <= 6; q++) {
      // The current page's row for the answer may not exist yet while the pager is still moving,
      // so option returns null until it does.
      idleDrawing(home, () -> option(pager, answer) != null);
      assertEquals("Questions " + q + "/6", ((android.widget.TextView) home.findViewById(R.id.title_text)).getText().toString());
      option(pager, answer).performClick();
      // Three frames let the selection register before Next is tapped; see click for why taps need
      // frames between them.
      frames(home, 3);
      click(home, R.id.button_next);
      // With backAt 1: Next leaves question 1, Stop goes back to it and Next sends it again. The
      // loop then resumes at q = 2, so the title check still expects 2/6.
      if (q == backAt) {
        click(home, R.id.button_stop);
        frames(home, 3);
        click(home, R.id.button_next);
      }
    }
    // Returns only when the result fragment is added and its risk text exists, so callers can read
    // the result straight away.
    idleDrawing(home, () -> home.getSupportFragmentManager().findFragmentByTag("TEST_RESULT_FRAGMENT") != null
        && home.findViewById(R.id.txt_risk_symptom) != null);
  }

  /** From the shown test's details: take test, the profile step (female, calm), location declined; the first question. */
  static void startShownTest(HomeActivity home) throws Exception {
    // Waits for the details page's take-test button, then checks its label before tapping it.
    idleDrawing(home, () -> home.findViewById(R.id.floating_btn_take_test) != null);
    assertEquals("Take test", ((android.widget.TextView) home.findViewById(R.id.custom_button_label)).getText().toString());
    home.findViewById(R.id.floating_btn_take_test).performClick();
    idleDrawing(home, () -> home.findViewById(R.id.tv_next_btn_start_test) != null);
    // nothing chosen yet: the profile step is refused with the mood message
    click(home, R.id.tv_next_btn_start_test);
    String refused = text(home.getWindow().getDecorView());
    assertTrue(refused, refused.contains(home.getString(R.string.msg_select_mood)));
    assertNull(home.getSupportFragmentManager().findFragmentByTag("LocationPermissionDialog"));
    // Female and calm are the choices that the score test later finds stored with the result, as
    // gender 2 and mood 2.
    click(home, R.id.layout_female_view);
    click(home, R.id.btn_mood_calm_tag);
    click(home, R.id.tv_next_btn_start_test);
    // no location yet: the app asks for it; the patient declines
    idleDrawing(home, () -> home.getSupportFragmentManager().findFragmentByTag("LocationPermissionDialog") != null);
    androidx.fragment.app.DialogFragment dialog =
        (androidx.fragment.app.DialogFragment) home.getSupportFragmentManager().findFragmentByTag("LocationPermissionDialog");
    // A DialogFragment is added before its view is created, so the decline button is looked up
    // only once getView is non-null.
    idleDrawing(home, () -> dialog.getView() != null);
    dialog.getView().findViewById(R.id.btn_decline_location_permission).performClick();
    // button_next existing means the first question page is showing.
    idleDrawing(home, () -> home.findViewById(R.id.button_next) != null);
  }

  @Test
  public void aQuestionWithPictureOptionsShowsEachPicture() throws Exception {
    HomeActivity home = Patient.openHome();
    HomePromptsTest.symptomsLoaded(home);
    // the sleep test, opened as its notification opens it
    AppPrefs.getInstance().setDeepLinkTakeTestId("4");
    androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(home,
        new Intent(home, HomeActivity.class).putExtra("dynamicTest", "4"));
    startShownTest(home);
    androidx.viewpager2.widget.ViewPager2 pager = home.findViewById(R.id.view_pager);
    // Question 1 of this test is answered with "Yes" before the pictures on question 2 are
    // checked.
    idleDrawing(home, () -> option(pager, "Yes") != null);
    option(pager, "Yes").performClick();
    frames(home, 3);
    click(home, R.id.button_next);
    // question 2 answers with pictures, one per option
    RecyclerView pages = (RecyclerView) pager.getChildAt(0);
    // Both conditions are needed: the pager must be on page 1, and a holder for that page must be
    // bound.
    idleDrawing(home, () -> pager.getCurrentItem() == 1 && pages.findViewHolderForAdapterPosition(1) != null);
    RecyclerView options = pages.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rv_options_tv);
    // Question 2 is expected to show exactly three option rows.
    idleDrawing(home, () -> options.getChildCount() == 3);
    for (int i = 0; i < 3; i++) {
      android.widget.ImageView picture = options.getChildAt(i).findViewById(R.id.option_img);
      // Each picture loads separately, so each gets its own wait; the assertion fails for any
      // picture still empty when its wait ends.
      idleDrawing(home, () -> picture.getDrawable() != null);
      assertTrue(picture.getDrawable() != null);
    }
  }

  @Test
  public void patientTakesATestAndSeesTheServersScore() throws Exception {
    HomeActivity home = Patient.openHome();
    // the server's config turns interstitials on for results; the ad stand-in has no fill, so the result shows at once
    AppPrefs.getInstance().sharedPreferences.edit().putString("_ads_result_status", "4").apply();
    // Answering every question with the same label makes the expected score simply six times one
    // answer's value.
    takeLowMoodTest(home, "Most days");

    // six answers of "Most days" (2 each): the server scores 12 of 18, "Moderate"
    assertEquals("Moderate", ((android.widget.TextView) home.findViewById(R.id.txt_risk_symptom)).getText().toString());
    com.fenmelia.drmind.third_party.circular_progress_indicator.CircularProgressIndicator ring =
        home.findViewById(R.id.score_progress_indicator);
    // 12 is six answers of 2, and the maximum of 18 is six answers of at most 3.
    assertEquals(12.0, ring.getProgress(), 0);
    assertEquals(18.0, ring.getMaxProgress(), 0);
    // The first stored result is the only one, because Patient.openHome creates a new user each
    // time.
    com.google.gson.JsonObject stored = myResults().get(0).getAsJsonObject();
    assertEquals(2, stored.get("gender").getAsInt());
    assertEquals(2, stored.get("mood").getAsInt());
    assertEquals("Moderate", stored.getAsJsonObject("data").get("severity").getAsString());

    // the PDF report: with the storage permission granted, the app downloads the server's report into Downloads
    shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
        android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
    click(home, R.id.btn_download_report);
    // draft is set once the report has been saved; its value is a URI string, turned into a File
    // below.
    idleDrawing(home, () -> MedicoRepository.getInstance().draft != null);
    java.io.File report = new java.io.File(java.net.URI.create(MedicoRepository.getInstance().draft.value));
    // Only the first five bytes are compared, the header every PDF starts with; copyOf pads a
    // shorter file with zeros, so the assertion fails.
    byte[] head = java.util.Arrays.copyOf(java.nio.file.Files.readAllBytes(report.toPath()), 5);
    assertEquals("%PDF-", new String(head, java.nio.charset.StandardCharsets.US_ASCII));

    // retest: back to the first question of the same test
    click(home, R.id.btn_text_retest);
    // Retest must remove the result fragment and bring back the question title.
    idleDrawing(home, () -> home.getSupportFragmentManager().findFragmentByTag("TEST_RESULT_FRAGMENT") == null
        && home.findViewById(R.id.title_text) != null);
    // Retest restarts the same test at its first question.
    assertEquals("Questions 1/6", ((android.widget.TextView) home.findViewById(R.id.title_text)).getText().toString());
  }

  @Test
  public void anAnswerSentAgainAfterGoingBackCountsOnce() throws Exception {
    HomeActivity home = Patient.openHome();
    AppPrefs.getInstance().sharedPreferences.edit().putString("_ads_result_status", "4").apply();
    // backAt 1 sends question 1 a second time after going back, so the check below covers
    // duplicate answers.
    takeLowMoodTest(home, "Most days", 1);
    // the app's own sum of six answers of 2 each, the first one sent twice, is still 12
    assertEquals(12.0, myResults().get(0).getAsJsonObject().get("client_score").getAsDouble(), 0);
  }

  @Test
  public void searchSuggestsTheServersMatchesAndOpensTheChosenTest() throws Exception {
    HomeActivity home = Patient.openHome();
    RecyclerView categories = home.findViewById(R.id.recyclerView_symptom);
    idleDrawing(home, () -> categories.getAdapter().getItemCount() > 0);
    android.widget.AutoCompleteTextView search = home.findViewById(R.id.search_symptom);
    // An AutoCompleteTextView shows its drop-down only while it has focus, so focus is requested
    // before the text is set.
    search.requestFocus();
    search.setText("worry");
    // POST search after the typing pause; the server matches titles and disorders
    idleDrawing(home, () -> search.getAdapter().getCount() > 0 && search.isPopupShowing());
    assertEquals(1, search.getAdapter().getCount());
    // tap the suggestion in the drop-down
    android.widget.ListView suggestions = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestListPopupWindow().getListView();
    idleDrawing(home, () -> suggestions.getChildCount() > 0);
    assertEquals("Worry self-check", ((android.widget.TextView) suggestions.getChildAt(0).findViewById(R.id.tv_symptom_test)).getText().toString());
    // performItemClick, given the row view, position 0 and its item id, calls the list's
    // item-click listener as a real tap would.
    suggestions.performItemClick(suggestions.getChildAt(0), 0, suggestions.getItemIdAtPosition(0));
    idleDrawing(home, () -> home.getSupportFragmentManager().findFragmentByTag("CATEGORY_DETAIL_FRAGMENT") != null
        && home.findViewById(R.id.tv_test_description) != null);
    String shown = text(home.getSupportFragmentManager().findFragmentByTag("CATEGORY_DETAIL_FRAGMENT").getView());
    assertTrue(shown, shown.contains("[Five questions about worry and nerves over the last two weeks.]"));
  }

  @Test
  public void browseAllCategoriesThenOneCategorysTestsThenATest() throws Exception {
    HomeActivity home = Patient.openHome();
    RecyclerView categories = home.findViewById(R.id.recyclerView_symptom);
    idleDrawing(home, () -> categories.getAdapter().getItemCount() > 0 && categories.getChildCount() > 0);
    // Show-all opens a page listing every category; three rows there match the dashboard's three.
    click(home, R.id.txt_show_all_category);
    idleDrawing(home, () -> home.findViewById(R.id.recyclerView_symptom_show_all) != null
        && ((RecyclerView) home.findViewById(R.id.recyclerView_symptom_show_all)).getChildCount() == 3);
    RecyclerView all = home.findViewById(R.id.recyclerView_symptom_show_all);
    assertTrue(text(all), text(all).contains("[Anxiety and stress]"));
    // Position 1 is the second category, "Anxiety and stress", in the order the dashboard showed.
    all.findViewHolderForAdapterPosition(1).itemView.performClick();
    idleDrawing(home, () -> home.findViewById(R.id.recyclerView_symptom_test) != null
        && ((RecyclerView) home.findViewById(R.id.recyclerView_symptom_test)).getChildCount() == 2);
    RecyclerView tests = home.findViewById(R.id.recyclerView_symptom_test);
    String shown = text(tests);
    assertTrue(shown, shown.contains("[Worry]") && shown.contains("[Stress]"));
    View page = home.getSupportFragmentManager().findFragmentByTag("SUB_CATEGORY_FRAGMENT").getView();
    assertEquals("Anxiety and stress", ((android.widget.TextView) page.findViewById(R.id.tv_symptom_title)).getText().toString());
    // Opens the category's second test, whose description the assertion below looks for.
    tests.findViewHolderForAdapterPosition(1).itemView.performClick();
    idleDrawing(home, () -> home.getSupportFragmentManager().findFragmentByTag("CATEGORY_DETAIL_FRAGMENT") != null
        && home.findViewById(R.id.tv_test_description) != null);
    shown = text(home.getSupportFragmentManager().findFragmentByTag("CATEGORY_DETAIL_FRAGMENT").getView());
    assertTrue(shown, shown.contains("[Five questions about pressure in the last month.]"));
  }

  @Test
  public void testDetailsShareALinkAndPlayARelatedVideo() throws Exception {
    HomeActivity home = Patient.openHome();
    RecyclerView popular = home.findViewById(R.id.recyclerView_popular_test);
    idleDrawing(home, () -> popular.getAdapter().getItemCount() > 0 && popular.getChildCount() > 0);
    popular.getChildAt(0).performClick();
    idleDrawing(home, () -> home.findViewById(R.id.btn_share_test) != null);
    // share: a short link (Dynamic Links stand-in) to this test, offered through the chooser
    home.findViewById(R.id.btn_share_test).performClick();
    // Peeking waits without removing the intent; the next line then takes the chooser.
    idleDrawing(home, () -> shadowOf(home).peekNextStartedActivity() != null);
    Intent chooser = shadowOf(home).getNextStartedActivity();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    // The shared text intent travels inside the chooser as EXTRA_INTENT.
    Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT), shared.getStringExtra(Intent.EXTRA_TEXT).startsWith("https://links.example/"));
    // videos: the test's related video opens the player
    click(home, R.id.media_btn);
    RecyclerView videos = home.findViewById(R.id.rv_symptom_test_video);
    idleDrawing(home, () -> videos.getChildCount() > 0);
    videos.getChildAt(0).findViewById(R.id.video_play).performClick();
    // The video tap starts the player directly, with no chooser between.
    Intent player = shadowOf(home).getNextStartedActivity();
    assertEquals(com.fenmelia.drmind.video.YoutubeActivity.class.getName(), player.getComponent().getClassName());
    // The extra named FeatureName carries the video's value from the test's data.
    assertEquals("demo-video-01", player.getStringExtra("FeatureName"));
  }

  @Test
  public void aSharedTestLinkOpensThatTestsDetails() throws Exception {
    // The link goes to AppLauncher as a "deeplink" extra, not as intent data, and openHome passes
    // this intent to the launcher.
    Intent link = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), AppLauncher.class);
    link.putExtra("deeplink", "https://share.example/?test=3");
    HomeActivity home = Patient.openHome(link);
    idleDrawing(home, () -> home.getSupportFragmentManager().findFragmentByTag("CATEGORY_DETAIL_FRAGMENT") != null
        && home.findViewById(R.id.tv_test_description) != null);
    String shown = text(home.getSupportFragmentManager().findFragmentByTag("CATEGORY_DETAIL_FRAGMENT").getView());
    assertTrue(shown, shown.contains("[Five questions about pressure in the last month.]"));
    // The stored deep-link test id must be cleared once it has been used, as in the notification
    // case.
    assertNull(AppPrefs.getInstance().sharedPreferences.getString("deep_link_take_test_id", null));
  }

  @Test
  public void historyListsTheResultChartsItReopensItAndDeletesIt() throws Exception {
    HomeActivity home = Patient.openHome();
    takeLowMoodTest(home, "Some days");
    // the drawer's second entry
    RecyclerView menu = home.findViewById(R.id.recyclerView_menu);
    // Position 1 in the drawer starts HistoryActivity; the test builds that activity itself from
    // the captured intent.
    menu.findViewHolderForAdapterPosition(1).itemView.performClick();
    Intent next = shadowOf(home).getNextStartedActivity();
    assertEquals(HistoryActivity.class.getName(), next.getComponent().getClassName());
    HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class, next).setup().get();
    RecyclerView list = history.findViewById(R.id.rv_history_category);
    // Waits for data and at least one laid-out row before reading row 0.
    idleDrawing(history, () -> list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);
    String row = text(list.getChildAt(0));
    assertTrue(row, row.contains("[Low mood]"));

    // the test's results over time: the list and the chart
    list.getChildAt(0).findViewById(R.id.view_history_category).performClick();
    idleDrawing(history, () -> history.findViewById(R.id.rv_history_detail_category) != null
        && ((RecyclerView) history.findViewById(R.id.rv_history_detail_category)).getChildCount() > 0);
    RecyclerView details = history.findViewById(R.id.rv_history_detail_category);
    // The stored score is shown with two decimals over the maximum: 6 becomes "6.00/18".
    assertTrue(text(details), text(details).contains("[Mild] [6.00/18]"));
    com.github.mikephil.charting.charts.LineChart chart = history.findViewById(R.id.reportChart);
    // One stored result gives one chart point, whose y value is that result's score, 6.
    assertEquals(1, chart.getData().getDataSetByIndex(0).getEntryCount());
    assertEquals(6.0, chart.getData().getDataSetByIndex(0).getEntryForIndex(0).getY(), 0);

    // reopen the result: the server's stored result
    details.getChildAt(0).performClick();
    idleDrawing(history, () -> history.getSupportFragmentManager().findFragmentByTag("TEST_RESULT_FRAGMENT") != null
        && history.findViewById(R.id.txt_risk_symptom) != null);
    // six answers of "Some days" (1 each): 6, "Mild"
    assertEquals("Mild", ((android.widget.TextView) history.findViewById(R.id.txt_risk_symptom)).getText().toString());

    // back to the list; select all and delete
    history.onBackPressed();
    // Two back presses: the first closes the reopened result, the second the per-test list,
    // returning to the category list whose clear button is tapped next.
    history.onBackPressed();
    frames(history, 5);
    click(history, R.id.btn_clear_history);
    // The delete dialog arrives through a fragment transaction and is awaited by its tag.
    idleDrawing(history, () -> history.getSupportFragmentManager().findFragmentByTag("DeleteHistoryDialog") != null);
    androidx.fragment.app.DialogFragment dialog =
        (androidx.fragment.app.DialogFragment) history.getSupportFragmentManager().findFragmentByTag("DeleteHistoryDialog");
    idleDrawing(history, () -> dialog.getView() != null);
    dialog.getView().findViewById(R.id.btn_delete_history).performClick();
    // The stored results and the adapter may empty in either order, so the wait covers both.
    idleDrawing(history, () -> myResults().size() == 0 && list.getAdapter().getItemCount() == 0);
    assertEquals(0, myResults().size());
    assertEquals(View.VISIBLE, history.findViewById(R.id.layout_no_history).getVisibility());
  }

  @Test
  public void theDeleteDialogOpenWhenTheHistoryIsRecreatedCloses() throws Exception {
    HomeActivity home = Patient.openHome();
    takeLowMoodTest(home, "Some days");
    ((RecyclerView) home.findViewById(R.id.recyclerView_menu)).findViewHolderForAdapterPosition(1).itemView.performClick();
    HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    RecyclerView list = history.findViewById(R.id.rv_history_category);
    idleDrawing(history, () -> list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);
    click(history, R.id.btn_clear_history);
    idleDrawing(history, () -> history.getSupportFragmentManager().findFragmentByTag("DeleteHistoryDialog") != null);
    // After recreate, the new activity must hold no delete dialog and the one stored result must
    // remain, so nothing was deleted.
    HistoryActivity again = recreate(history);
    frames(again, 3);
    assertNull(again.getSupportFragmentManager().findFragmentByTag("DeleteHistoryDialog"));
    assertEquals(1, myResults().size());
  }

  /**
   * frames draws exactly count frames, then stops.
   */
  static void frames(Activity activity, int count) throws InterruptedException {
    int[] left = {count};
    // The counter lives in a one-element array because a lambda can capture only effectively final
    // locals. The post-decrement compares the old value: with count 3, the values 3, 2 and 1 each
    // give one draw and 0 stops the loop, so three frames; count 0 draws none.
    idleDrawing(activity, () -> left[0]-- <= 0);
  }

  /** A tap, then a frame: ButterKnife's click listeners take one click per frame. */
  static void click(Activity activity, int id) throws InterruptedException {
    // Three frames after each tap keep taps apart, so ButterKnife does not drop a click that
    // follows too soon.
    activity.findViewById(id).performClick();
    frames(activity, 3);
  }

  /** The texts a view shows, each in brackets. */
  static String text(View view) {
    StringBuilder text = new StringBuilder();
    collect(view, text);
    return text.toString();
  }

  static void collect(View view, StringBuilder text) {
    // A view that is not VISIBLE is skipped together with its whole subtree, so hidden text never
    // appears in the result.
    if (view.getVisibility() != View.VISIBLE) return;
    // Empty texts are left out, so the output never holds "[] ".
    if (view instanceof android.widget.TextView && ((android.widget.TextView) view).getText().length() > 0) {
      text.append('[').append(((android.widget.TextView) view).getText()).append("] ");
    }
    // Children are visited depth-first in index order, which fixes the order of the bracketed
    // texts.
    if (view instanceof android.view.ViewGroup) {
      for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) collect(((android.view.ViewGroup) view).getChildAt(i), text);
    }
  }

  /** The list row of the answer with this text on the pager's current page. */
  static View option(androidx.viewpager2.widget.ViewPager2 pager, String answer) {
    // Relies on ViewPager2 keeping its RecyclerView as child 0.
    RecyclerView pages = (RecyclerView) pager.getChildAt(0);
    // Null while the current page is not bound yet; the callers' waits treat null as not ready.
    RecyclerView.ViewHolder page = pages.findViewHolderForAdapterPosition(pager.getCurrentItem());
    if (page == null) return null;
    java.util.ArrayList<View> found = new java.util.ArrayList<>();
    // findViewsWithText matches text that contains the answer, ignoring case, so a longer label
    // holding it also matches; the first match wins.
    page.itemView.findViewsWithText(found, answer, View.FIND_VIEWS_WITH_TEXT);
    if (found.isEmpty()) return null;
    View row = found.get(0);
    while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
    return row;
  }
}
