package com.xiaomi.ad.mediation.template;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.Placeholder;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the mediation SDK's template (feed) loader: on the main looper it answers with one
 * template ad for its slot, or an error when the config has no template container.
 */
public class MMAdTemplate {
    public interface TemplateAdListener {
        void onTemplateAdLoadError(MMAdError error);

        void onTemplateAdLoaded(List<MMTemplateAd> ads);
    }

    private final Context context;
    private final String slotId;

    public MMAdTemplate(Context context, String slotId) {
        this.context = context;
        this.slotId = slotId;
    }

    public void onCreate() {
    }

    public void load(final MMAdConfig config, final TemplateAdListener listener) {
        Placeholder.later(0, new Runnable() {
            @Override
            public void run() {
                if (config.templateContainer == null) {
                    listener.onTemplateAdLoadError(new MMAdError(-100, "", "no template container for slot " + slotId));
                } else {
                    listener.onTemplateAdLoaded(Collections.singletonList(new MMTemplateAd(context, slotId, config.templateContainer)));
                }
            }
        });
    }
}
