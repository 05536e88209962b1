/*
 * Base class for the tab screens. onCreateView inflates the subclass layout, binds its ButterKnife
 * views, registers the fragment with the default EventBus if it has any public @Subscribe method,
 * and then calls initViews. onLazyLoad runs on every resume and again when an interstitial is
 * dismissed. onDestroyView releases the binding and the registration. Each ad call reads the
 * personalized flag from AdSettings at that moment.
 */
package telvirio.com.yyds.ad;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import adnet.AdNetwork;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.lang.reflect.Method;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Base of the tab screens: inflates and binds the layout, registers a screen that subscribes to
 * events, and shows ads.
 */
public abstract class AdFragment extends Fragment {
    protected Context context;
    protected Activity activity;
    private Unbinder unbinder;

    protected abstract int getLayoutId();

    protected abstract void initViews();

    /** Runs on every resume and when an interstitial closes. */
    protected void onLazyLoad() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // context and activity both point at the host activity. They are set before initViews so
        // that subclasses can use them there.
        context = activity = requireActivity();
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        // getMethods lists only public methods, inherited ones included, so a non-public
        // @Subscribe method does not lead to registration. The break registers the fragment once,
        // however many annotated methods it has.
        for (Method method : getClass().getMethods()) {
            if (method.isAnnotationPresent(Subscribe.class)) {
                EventBus.getDefault().register(this);
                break;
            }
        }
        // Runs after binding so the bound view fields are filled when subclasses touch them.
        initViews();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        onLazyLoad();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view, so the bound references are released here.
        unbinder.unbind();
        // The check is needed because fragments without subscriber methods were never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    protected void loadFeedAd(FrameLayout container) {
        // Clearing first means repeated calls show one ad rather than stacking several in the
        // container.
        container.removeAllViews();
        container.addView(AdNetwork.feedAd(context, AdSettings.isPersonalized()));
    }

    protected void showAd() {
        // onLazyLoad is passed as the close callback, so the screen refreshes once the
        // interstitial goes away.
        AdNetwork.showInterstitial(activity, AdSettings.isPersonalized(), this::onLazyLoad);
    }

    protected void showToast(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
