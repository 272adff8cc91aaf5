/*
 * Shows the ad container when an ad loads and hides it with GONE when loading fails, so a failed
 * ad takes no layout space. Each callback then passes on to AdListener.
 */
package indian.technolabs.kbc.gujarati;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;

class AdVisibilityListener extends AdListener {
    final PlayKbc owner;
    private final LinearLayout layout;

    AdVisibilityListener(PlayKbc playkbc,  LinearLayout linearlayout) {
        owner = playkbc;
        layout = linearlayout;
    }

    @Override
    public void onAdLoaded() {

        layout.setVisibility(View.VISIBLE);
        super.onAdLoaded();
    }

    @Override
    public void onAdFailedToLoad(int i) {
        layout.setVisibility(View.GONE);
        super.onAdFailedToLoad(i);
    }
}
