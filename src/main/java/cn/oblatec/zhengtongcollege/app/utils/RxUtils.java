package cn.oblatec.zhengtongcollege.app.utils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.jess.arms.mvp.IView;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.trello.rxlifecycle3.RxLifecycle;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxUtils {

    private RxUtils() {
    }

    /**
     * Runs the request on io and delivers on main; the view shows loading on subscribe (on main)
     * and hides it when the stream ends, fails or is disposed. The stream ends when the view is
     * destroyed, so no reply reaches a presenter after its view's onDestroy.
     */
    public static <T> ObservableTransformer<T, T> applySchedulers(final IView view) {
        LifecycleOwner owner = (LifecycleOwner) view;
        // Watched from the main thread, as a lifecycle takes observers only there (presenters may
        // be called from others); a view destroyed by then ends the stream at once.
        Observable<Lifecycle.Event> lifecycle = Observable.defer(() -> owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED
                ? Observable.just(Lifecycle.Event.ON_DESTROY) : AndroidLifecycle.createLifecycleProvider(owner).lifecycle())
                .subscribeOn(AndroidSchedulers.mainThread());
        return observable -> observable.subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> view.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(view::hideLoading)
                .compose(RxLifecycle.bindUntilEvent(lifecycle, Lifecycle.Event.ON_DESTROY));
    }
}
