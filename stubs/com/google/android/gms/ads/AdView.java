// Stand-in for the Google Mobile Ads SDK (not served on Maven Central): AdView, a banner. loadAd fills
// the request with a plain placeholder (a coloured view with the word "Ad") and calls the AdListener
// later on the main thread: onAdLoaded, then onAdImpression once the banner is on screen; a tap calls
// onAdClicked and onAdOpened. AdsStandIn.failNextLoads makes loads fail with onAdFailedToLoad.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Holds a banner whose loadAd fetches nothing. The SDK requests a banner over the network, but in
 * this stub each filled load just adds a grey text view reading "Ad" as the banner's content.
 */
public final class AdView extends FrameLayout {
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;
    private OnPaidEventListener onPaidEventListener;
    private TextView placeholder;
    private boolean loaded;
    private boolean impressionReported;
    private int loadGeneration;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdSize(AdSize adSize) {
        if (this.adSize != null) throw new IllegalStateException("The ad size can only be set once on AdView.");
        this.adSize = adSize;
        requestLayout();
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        if (this.adUnitId != null) throw new IllegalStateException("The ad unit ID can only be set once on AdView.");
        this.adUnitId = adUnitId;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * In this stub the listener is stored but never called, whereas the SDK hands it an AdValue
     * for each paid event the banner earns.
     */
    public void setOnPaidEventListener(OnPaidEventListener listener) {
        this.onPaidEventListener = listener;
    }

    public void loadAd(AdRequest adRequest) {
        final int generation = ++loadGeneration;
        final LoadAdError error;
        if (adRequest == null) {
            error = AdsStandIn.invalidRequest("no AdRequest.");
        } else if (adSize == null || !adSize.isValid() || adUnitId == null) {
            error = AdsStandIn.invalidRequest("the ad size and ad unit ID must be set before loadAd is called.");
        } else {
            error = AdsStandIn.takeLoadOutcome("banner", adUnitId);
        }
        AdsStandIn.postToMain(() -> {
            if (generation != loadGeneration) return; // a newer load replaced this one
            AdListener listener = adListener;
            if (error != null) {
                if (listener != null) listener.onAdFailedToLoad(error);
                return;
            }
            showPlaceholder();
            loaded = true;
            impressionReported = false;
            if (listener != null) listener.onAdLoaded();
            reportImpressionIfShown();
        });
    }

    private void showPlaceholder() {
        if (placeholder == null) {
            placeholder = new TextView(getContext());
            placeholder.setText("Ad");
            placeholder.setGravity(Gravity.CENTER);
            placeholder.setTextColor(Color.DKGRAY);
            placeholder.setBackgroundColor(Color.rgb(0xE0, 0xE0, 0xE0));
            placeholder.setOnClickListener(this::onPlaceholderClicked);
        }
        if (placeholder.getParent() == null) {
            addView(placeholder, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    private void onPlaceholderClicked(View view) {
        AdListener listener = adListener;
        if (listener != null) {
            listener.onAdClicked();
            listener.onAdOpened();
        }
    }

    private void reportImpressionIfShown() {
        if (!loaded || impressionReported || !isAttachedToWindow() || getVisibility() != VISIBLE) return;
        impressionReported = true;
        AdsStandIn.postToMain(() -> {
            AdListener listener = adListener;
            if (listener != null) listener.onAdImpression();
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        reportImpressionIfShown();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (adSize != null && adSize.isValid()) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(adSize.heightInPixels(getContext()), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
