/*
 * A Robolectric test that opens FAQs from the patient's drawer, starts FaqsActivity with the
 * intent the drawer produced, waits for the server's four entries, and checks the last question
 * and answer.
 */
package com.fenmelia.drmind;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.fenmelia.drmind.faqs.FaqsActivity;
import com.fenmelia.drmind.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** FAQs from the drawer: the server's questions and answers. */
@RunWith(RobolectricTestRunner.class)
public class FaqsTest extends AppTest {

  @Test
  public void drawerFaqsShowsTheServersQuestionsAndAnswers() throws Exception {
    HomeActivity home = Patient.openHome();
    // Entry 4 of the drawer starts FaqsActivity.
    Intent next = Drawer.open(home, 4);
    assertEquals(FaqsActivity.class.getName(), next.getComponent().getClassName());
    // Robolectric does not run the started intent itself, so the test builds the activity from it.
    FaqsActivity faqs = Robolectric.buildActivity(FaqsActivity.class, next).setup().get();
    // The wait needs both the four entries and a bound view holder at position 3, since the list
    // loads from the server asynchronously.
    idleUntil(() -> faqs.adapter.getItemCount() == 4 && faqs.faqsRv.findViewHolderForAdapterPosition(3) != null);
    assertEquals(4, faqs.adapter.getItemCount());
    android.view.View last = faqs.faqsRv.findViewHolderForAdapterPosition(3).itemView;
    assertEquals("What if I need help now?", ((TextView) last.findViewById(R.id.tv_faq_question)).getText().toString());
    assertEquals("Open the helpline screen to find a service in your country, or call your local emergency number.",
        ((TextView) last.findViewById(R.id.tv_faq_answer)).getText().toString());
  }
}
