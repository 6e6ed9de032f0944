/*
 * Builds and refreshes the assistant's card views, one method per payload type, for the window
 * that the helper listener stands for. Most show methods share one pattern. They ask ViewHolder.of
 * for a holder by the card's view id. Only when that returns null do they create the matching view
 * model and pass it, with the card's layout, to the three-argument ViewHolder.of. Then they set
 * shownFlag, push the payload with setModel and return the holder's view as a ViewGroup. The star
 * card instead inflates a fresh layout each time and fills it by hand, and the slides view model
 * is kept in a field so that updateVoiceBarInfo can reach it later.
 */
package com.baidu.duer.modules.assistant;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.baidu.duer.commons.dcs.module.screen.extend.card.message.RenderAirQualityPayload;
import com.baidu.duer.commons.dcs.module.screen.extend.card.message.RenderDatePayload;
import com.baidu.duer.commons.dcs.module.screen.extend.card.message.RenderStarCardPayload;
import com.baidu.duer.commons.dcs.module.screen.extend.card.message.RenderStockPayload;
import com.baidu.duer.commons.dcs.module.screen.extend.card.message.RenderTrafficRestrictionPayload;
import com.baidu.duer.commons.dcs.module.screen.extend.card.message.RenderWeatherPayload;
import com.baidu.duer.commons.dcs.module.screen.message.RenderCaptchaPayload;
import com.baidu.duer.commons.dcs.module.screen.message.RenderCardPayload;
import com.baidu.duer.commons.dcs.module.screen.message.RenderVoiceInputTextPayload;
import com.baidu.duer.dcs.util.util.SystemServiceManager;
import com.baidu.duer.libs.image.Image;
import com.baidu.duer.modules.assistant.gallery.GallerViewPager;
import com.baidu.duer.ui.R;

public class WindowViewModel implements IWindowViewModel {
    /**
     * Intent extra keys that getActivity puts on the detail activity intent.
     */
    private static final String EXTRA_NAME = "extra_name";
    private static final String EXTRA_URL = "extra_url";
    @NonNull
    private Context mContext;
    /**
     * Source of every holder through ViewHolder.of, and of the window type handed to a new slides
     * view model.
     */
    @NonNull
    private IAssistantHelperListener windowHelper;
    /**
     * Set only when showSlideView has to create the slides card; null until then, which
     * updateVoiceBarInfo checks before forwarding.
     */
    SlidesViewModel mSlidesViewModel;
    /**
     * Last voice-bar info received. A slides view model created later starts from it, so info
     * given before the first slides card is not lost.
     */
    InfoVoiceBar mVoiceBarInfo;
    public WindowViewModel(@NonNull Context context, @NonNull IAssistantHelperListener helper) {
        mContext = context;
        windowHelper = helper;
    }

    /**
     * The activity class is resolved by name at run time. On ClassNotFoundException only the stack
     * trace is printed and nothing starts. NEW_TASK is needed because startActivity is called on
     * the application context rather than on an Activity.
     */
    private void getActivity(Context context, String name, String url) {
        Class<?> aClass = null;
        try {
            aClass = Class.forName("com.baidu.duer.activity.StarDetailActivity");
            Intent intent = new Intent(context, aClass);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(EXTRA_NAME, name);
            intent.putExtra(EXTRA_URL, url);
            SystemServiceManager.getAppContext().startActivity(intent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only toggles a guide card that already exists; with no guide holder or no binding it returns
     * without creating one. notifyChange makes the binding re-read all its properties after
     * shownFlag changes.
     */
    @Override
    public void setGuideViewVisible(boolean visible) {
        ViewHolder holder = ViewHolder.of(windowHelper, R.id.guide);
        if (holder == null || holder.binding == null) {
            return;
        }
        holder.viewModel.shownFlag.set(visible);
        holder.binding.notifyChange();
    }

    /**
     * Reuse-or-create: a second air-quality payload refills the same card rather than building a
     * new one, and the card is marked shown again either way.
     */
    public ViewGroup showAirQualityView(@NonNull RenderAirQualityPayload payload) {
        ViewHolder holder = ViewHolder.of(windowHelper, R.id.air_quality_rel);
        if (holder == null) {
            AirQualityViewModel viewModel = new AirQualityViewModel(mContext);
            holder = ViewHolder.of(windowHelper, R.layout.assistant_air_quality, viewModel);
        }
        holder.viewModel.shownFlag.set(true);
        holder.viewModel.setModel(payload);
        return (ViewGroup) holder.view;
    }

    /**
     * Uses the BasicViewModel on the basic layout; the text and tips cards below reuse the same
     * view model class on their own layouts.
     */
    public ViewGroup showBasicCardView(RenderCardPayload payload) {
        ViewHolder holder = ViewHolder.of(windowHelper, R.id.basic);
        if (holder == null) {
            BasicViewModel viewModel = new BasicViewModel(mContext);
            holder = ViewHolder.of(windowHelper, R.layout.assistant_basic, viewModel);
        }
        holder.viewModel.shownFlag.set(true);
        holder.viewModel.setModel(payload);
        return (ViewGroup) holder.view;
    }

    /**
     * Captcha card, built once and afterwards only refreshed with each new payload.
     */
    public ViewGroup showCaptchaView(@NonNull RenderCaptchaPayload payload) {
        ViewHolder holder = ViewHolder.of(windowHelper, R.id.captcha_rel);
        if (holder == null) {
            RenderCaptchaViewModel viewModel = new RenderCaptchaViewModel(mContext);
            holder = ViewHolder.of(windowHelper, R.layout.assistant_captcha, viewModel);
        }
        holder.viewModel.shownFlag.set(true);
        holder.viewModel.setModel(payload);
        return (ViewGroup) holder.view;
    }

    /**
     * Date card; the view model class here is DateViewModule, and otherwise the flow matches the
     * other cards.
     */
    public ViewGroup showDateView(@NonNull RenderDatePayload payload) {
        ViewHolder holder = ViewHolder.of(windowHelper, R.id.time);
        if (holder == null) {
            DateViewModule viewModule = new DateViewModule(mContext);
            holder = ViewHolder.of(windowHelper, R.layout.assistant_date, viewModule);
        }
        holder.viewModel.shownFlag.set(true);
        holder.viewModel.setModel(payload);
        return (ViewGroup) holder.view;
    }

    /**
     * Unlike the other cards, the guide sets its animation type before the payload, and calls
     * executePendingBindings so the bound views update at once. For an existing guide, shownFlag
     * is set to false and the type and payload are replaced on the same view model, cast to
     * GuideViewModel. This method never sets shownFlag to true; setGuideViewVisible does that.
     */
    public ViewGroup showGuideView(RenderVoiceInputTextPayload payload, CardType type) {
        ViewHolder holder = ViewHolder.of(windowHelper, R.id.guide);
        if (holder == null) {
            GuideViewModel viewModel = new GuideViewModel(mContext);
            viewModel.setAnimType(type);
            holder = ViewHolder.of(windowHelper, R.layout.assistant_guide, viewModel);
            holder.viewModel.setModel(payload);
            holder.binding.executePendingBindings();
        } else {
            holder.viewModel.shownFlag.set(false);
            ((GuideViewModel) holder.viewModel).setAnimType(type);
            holder.viewModel.setModel(payload);
            holder.binding.executePendingBindings();
        }
        return (ViewGroup) holder.view;
    }

    /**
     * On first creation the slides view model gets the current voice-bar info, the gallery
     * listener and the window type. On reuse only the payload changes, so a listener passed in a
     * later call is not applied.
     */
    public ViewGroup showSlideView(RenderCardPayload payload, GallerViewPager.IGalleryWindowListener listener) {
        ViewHolder holder = ViewHolder.of(windowHelper, R.id.slides);
        if (holder == null) {
            mSlidesViewModel = new SlidesViewModel(mContext);
            mSlidesViewModel.setInfoVoiceBar(mVoiceBarInfo);
            mSlidesViewModel.setGalleryWindowListener(listener);
            mSlidesViewModel.setWindowType(windowHelper.getWindowType());
            holder = ViewHolder.of(windowHelper, R.layout.assistant_slides, mSlidesViewModel);
        }
        holder.viewModel.shownFlag.set(true);
        holder.viewModel.setModel(payload);
        return (ViewGroup) holder.view;
    }

    /**
     * Creates the splash card if missing and gives it the payload, but leaves shownFlag untouched
     * and returns nothing.
     */
    public void showSplashView(@NonNull RenderVoiceInputTextPayload payload) {
        ViewHolder holder = ViewHolder.of(windowHelper, R.id.splash);
        if (holder == null) {
            SplashViewModel viewModel = new SplashViewModel(mContext);
            holder = ViewHolder.of(windowHelper, R.layout.assistant_splash, viewModel);
        }
        holder.viewModel.setModel(payload);
    }

    /**
     * Builds a new star card on every call instead of reusing a holder. It fills a circle-cropped
     * avatar with a placeholder, the name, occupation, introduction and extra information. The
     * more button opens the detail activity for this star's name with an empty url.
     * payload.baseInformation must be non-null.
     */
    public ViewGroup showStarView(RenderStarCardPayload payload) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.assistant_star, null, false);
        ImageView avatarView = view.findViewById(R.id.avatar);
        TextView nameView = view.findViewById(R.id.name);
        TextView occupationView = view.findViewById(R.id.occupation);
        TextView introductionView = view.findViewById(R.id.introduction);
        TextView moreView = view.findViewById(R.id.more);
        TextView additionalInformationView = view.findViewById(R.id.additionalInformation);
        Image.loadCircleCrop(SystemServiceManager.getAppContext(), avatarView, payload.baseInformation.getAvatar(),
                R.drawable.avatar_place_holder);
        nameView.setText(payload.baseInformation.getName());
        occupationView.setText(payload.baseInformation.getOccupation());
        introductionView.setText(payload.baseInformation.getIntroduction());
        additionalInformationView.setText(payload.additionalInformation);
        moreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity(SystemServiceManager.getAppContext(), payload.baseInformation.getName(), "");
            }
        });
        // The root of the star layout must be a ViewGroup for this cast to succeed.
        return (ViewGroup) view;
    }

    public ViewGroup showStockView(RenderStockPayload payload) {
        ViewHolder holder = ViewHolder.of(windowHelper, R.id.stock);
        if (holder == null) {
            StockViewModel viewModel = new StockViewModel(mContext);
            holder = ViewHolder.of(windowHelper, R.layout.assistant_stock, viewModel);
        }
        holder.viewModel.shownFlag.set(true);
        holder.viewModel.setModel(payload);
        return (ViewGroup) holder.view;
    }

    /**
     * Like showSplashView, this only creates the card if missing and sets the model; it neither
     * sets shownFlag nor returns the view.
     */
    public void showTextCardView(RenderCardPayload payload) {
        ViewHolder holder = ViewHolder.of(windowHelper, R.id.text);
        if (holder == null) {
            BasicViewModel viewModel = new BasicViewModel(mContext);
            holder = ViewHolder.of(windowHelper, R.layout.assistant_text, viewModel);
        }
        holder.viewModel.setModel(payload);
    }

    /**
     * Tips card, the BasicViewModel again, on the tips text layout.
     */
    public ViewGroup showTipCardView(RenderCardPayload payload) {
        ViewHolder holder = ViewHolder.of(windowHelper, R.id.tips);
        if (holder == null) {
            BasicViewModel viewModel = new BasicViewModel(mContext);
            holder = ViewHolder.of(windowHelper, R.layout.assistant_tips_text, viewModel);
        }
        holder.viewModel.shownFlag.set(true);
        holder.viewModel.setModel(payload);
        return (ViewGroup) holder.view;
    }

    /**
     * Traffic-restriction card, following the same reuse-or-create flow.
     */
    public ViewGroup showTrafficView(RenderTrafficRestrictionPayload payload) {
        ViewHolder holder = ViewHolder.of(windowHelper, R.id.traffic_limit);
        if (holder == null) {
            TrafficLimitViewModel viewModel = new TrafficLimitViewModel(mContext);
            holder = ViewHolder.of(windowHelper, R.layout.assistant_limit, viewModel);
        }
        holder.viewModel.shownFlag.set(true);
        holder.viewModel.setModel(payload);
        return (ViewGroup) holder.view;
    }

    public ViewGroup showWeatherView(@NonNull RenderWeatherPayload payload) {
        ViewHolder holder = ViewHolder.of(windowHelper, R.id.weather);
        if (holder == null) {
            WeatherViewModel viewModel = new WeatherViewModel(mContext);
            holder = ViewHolder.of(windowHelper, R.layout.assistant_weather, viewModel);
        }
        holder.viewModel.shownFlag.set(true);
        holder.viewModel.setModel(payload);
        return (ViewGroup) holder.view;
    }


    /**
     * Stores the info for slides view models created later and forwards it at once to the existing
     * one, if any.
     */
    public void updateVoiceBarInfo(InfoVoiceBar info) {
        mVoiceBarInfo = info;
        if (mSlidesViewModel != null) {
            mSlidesViewModel.setInfoVoiceBar(info);
        }
    }
}
