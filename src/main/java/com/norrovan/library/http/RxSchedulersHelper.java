package com.norrovan.library.http;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Threads for a request: the work runs on the io scheduler, results arrive on the main thread.
 */
public class RxSchedulersHelper {

    private RxSchedulersHelper() {
    }

    /**
     * Raw on purpose: callers compose it onto Observable&lt;ResultModel&lt;X&gt;&gt; and onto
     * Observable&lt;Long&gt; alike, some naming the data type X as an explicit type argument (which
     * T only takes in), so no parameterised return type fits them all.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static <T> ObservableTransformer io_main() {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
