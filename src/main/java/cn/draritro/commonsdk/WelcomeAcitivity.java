package cn.draritro.commonsdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.animation.Animation;
import android.widget.ImageView;

import cn.draritro.commonsdk.api.KKKCallback;
import cn.draritro.control.CommonSdkMangerImpl;

import com.unity3d.player.UnityPlayerActivity;

/**
 * The launcher's splash: the channel's welcome, or the logo (the app icon) faded in when the
 * build has one, then the game's activity.
 */
public class WelcomeAcitivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonSdkMangerImpl.getInstance().initWelcomeActivity(this, new KKKCallback() {
            @Override
            public void onSuccess(String result) {
                startActivity(new Intent(WelcomeAcitivity.this, UnityPlayerActivity.class));
                finish();
            }

            @Override
            public void onFailure(String msg, int code) {
            }
        });
    }

    /** Shows the logo and runs the animation on it. */
    public void setView(Animation animation) {
        ImageView logo = new ImageView(this);
        logo.setImageDrawable(getApplicationInfo().loadIcon(getPackageManager()));
        logo.setScaleType(ImageView.ScaleType.CENTER);
        setContentView(logo);
        logo.startAnimation(animation);
    }
}
