package com.fenmelia.drmind;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmelia.drmind.home.HomeActivity;
import com.fenmelia.drmind.video.VideoActivity;
import com.fenmelia.drmind.video.YoutubeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Videos from the drawer: the server's list, and a tapped video in the player. */
@RunWith(RobolectricTestRunner.class)
public class VideoTest extends AppTest {

  static VideoActivity openVideos() throws Exception {
    HomeActivity home = Patient.openHome();
    Intent next = Drawer.open(home, 3);
    assertEquals(VideoActivity.class.getName(), next.getComponent().getClassName());
    return Robolectric.buildActivity(VideoActivity.class, next).setup().get();
  }

  @Test
  public void listsTheServersVideosAndPlaysTheTappedOne() throws Exception {
    VideoActivity videos = openVideos();
    RecyclerView list = videos.findViewById(R.id.rv_youtube_video);
    idleUntil(() -> list.getAdapter().getItemCount() == 3 && list.findViewHolderForAdapterPosition(1) != null);
    assertEquals(3, list.getAdapter().getItemCount());
    View row = list.findViewHolderForAdapterPosition(1).itemView;
    assertEquals("What to do when worry takes over", ((TextView) row.findViewById(R.id.tv_video_title)).getText().toString());
    // the server's config asks for AdMob native ads ("4"); the stand-in answers no fill: three tries, then no ad strip
    idleUntil(() -> videos.adErrorCount == 3);
    assertEquals(3, videos.adErrorCount);
    assertEquals(View.GONE, videos.adViewContainer.getVisibility());

    row.findViewById(R.id.video_play).performClick();
    Intent play = shadowOf(videos).getNextStartedActivity();
    assertEquals(YoutubeActivity.class.getName(), play.getComponent().getClassName());
    YoutubeActivity player = Robolectric.buildActivity(YoutubeActivity.class, play).setup().get();
    idleUntil(() -> ((TextView) ((android.view.ViewGroup) player.findViewById(R.id.youtube_view)).getChildAt(0)).length() > 0);
    // the player stand-in shows the id of the video it was asked to load
    assertEquals("demo-video-02", ((TextView) ((android.view.ViewGroup) player.findViewById(R.id.youtube_view)).getChildAt(0)).getText().toString());
  }
}
