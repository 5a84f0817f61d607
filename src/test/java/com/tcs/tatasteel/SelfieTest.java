/*
 * Robolectric tests for the selfie camera screen that the drawer's selfie items open. Each test
 * launches MainActivity through AppRule, selects a selfie menu item, takes the intent MainActivity
 * passed to startActivityForResult and builds CamerPreviewActivity from it, so the preview runs
 * with the extras the drawer set. Camera permission is granted before every test. The region
 * stored under REGION_SELECTED decides which frame set the strip offers.
 */
package com.tcs.tatasteel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import app.base.android.common.helper.util.StorageUtils;
import app.landing.LandingFragment;

import com.google.android.material.navigation.NavigationView;
import com.tcs.tatasteel.camera_frames.CamerPreviewActivity;
import com.tcs.tatasteel.common.activity.MainActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SelfieTest {
    @Rule
    public AppRule app = new AppRule();

    /**
     * The application serves as the Context for StorageUtils writes, and it is cast to Application
     * to grant permissions through its shadow.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void grantCamera() {
        shadowOf((Application) context).grantPermissions(Manifest.permission.CAMERA);
    }

    /**
     * The preview is built from the captured intent so it sees the extras of the chosen item.
     * Frames are run on its decor view so that the strip's rows exist before a test calls
     * getChildAt on them.
     */
    private CamerPreviewActivity openSelfie(MainActivity main, int item) {
        main.onNavigationItemSelected(((NavigationView) main.findViewById(R.id.nav_view)).getMenu().findItem(item));
        Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;
        CamerPreviewActivity selfie = Robolectric.buildActivity(CamerPreviewActivity.class, intent).setup().get();
        AppRule.runFrames(selfie.getWindow().getDecorView());
        return selfie;
    }

    @Test
    public void stripShowsTheRegionFramesAndATapPutsOneOverThePreview() {
        StorageUtils.putString(context, "REGION_SELECTED", "REGION_JAMSHEDPUR");
        CamerPreviewActivity selfie = openSelfie(app.launch(), R.id.menu_selfie_jamshedpur);
        RecyclerView strip = selfie.findViewById(R.id.rv_images);
        // Jamshedpur offers two frames: the overlay shows the first frame by default and switches
        // to the second after child 1 of the strip is tapped.
        assertEquals(2, strip.getAdapter().getItemCount());
        assertEquals(R.drawable.frame_jamshedpur_1, shadowOf(((android.widget.ImageView) selfie.findViewById(R.id.iv_frame_overlay)).getDrawable()).getCreatedFromResId());
        strip.getChildAt(1).performClick();
        assertEquals(R.drawable.frame_jamshedpur_2, shadowOf(((android.widget.ImageView) selfie.findViewById(R.id.iv_frame_overlay)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void captureSavesTheFramedPhoto() {
        CamerPreviewActivity selfie = openSelfie(app.launch(), R.id.menu_selfie);
        selfie.findViewById(R.id.btn_capture).performClick();
        assertTrue(selfie.lastPhoto.exists());
        assertTrue(selfie.lastPhoto.getParentFile().equals(StorageUtils.getDownloadDirectory()));
    }

    @Test
    public void backFromTheSelfieScreenShowsHome() {
        MainActivity main = app.launch();
        openSelfie(main, R.id.menu_selfie).onBackPressed();
        // The two activities are built separately, so the cancelled result from the preview is
        // handed to MainActivity by hand. MainActivity is then expected to fall back to
        // LandingFragment.
        shadowOf(main).receiveResult(new Intent(context, CamerPreviewActivity.class), Activity.RESULT_CANCELED, null);
        AppRule.idle();
        assertTrue(main.currentFragment instanceof LandingFragment);
    }
}
