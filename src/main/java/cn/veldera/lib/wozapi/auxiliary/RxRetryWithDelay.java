/*
 * For each upstream error, apply emits either a timer tick, which makes retryWhen resubscribe
 * after the delay, or the error itself, which ends the stream.
 */
package cn.veldera.lib.wozapi.auxiliary;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

/**
 * retryWhen 用：出错后等 retryDelayMillis 毫秒重试，最多 maxRetries 次，之后把错误交给下游
 */
public class RxRetryWithDelay implements Function<Observable<Throwable>, ObservableSource<?>> {
    private final int maxRetries;
    private final int retryDelayMillis;
    private int retryCount;

    public RxRetryWithDelay(int maxRetries, int retryDelayMillis) {
        this.maxRetries = maxRetries;
        this.retryDelayMillis = retryDelayMillis;
    }

    @Override
    public ObservableSource<?> apply(Observable<Throwable> attempts) {
        return attempts.flatMap(throwable -> {
            // Example with maxRetries 3 and a 500 ms delay: errors one to three each retry after
            // 500 ms, and the fourth error passes down. With maxRetries 0 the first error passes
            // at once.
            if (++retryCount <= maxRetries) {
                return Observable.timer(retryDelayMillis, TimeUnit.MILLISECONDS);
            }
            return Observable.error(throwable);
        });
    }
}
