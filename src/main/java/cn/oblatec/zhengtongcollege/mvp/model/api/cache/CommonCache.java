/*
 * Declares RxCache providers. Each method takes the network Observable, a DynamicKey that keeps
 * cached entries apart per key, and an EvictProvider that can force a refresh. Each emits a Reply
 * that wraps the data.
 */
package cn.oblatec.zhengtongcollege.mvp.model.api.cache;

import cn.oblatec.zhengtongcollege.mvp.model.entity.BaseResponse;
import cn.oblatec.zhengtongcollege.mvp.model.entity.Course;
import cn.oblatec.zhengtongcollege.mvp.model.entity.User;

import io.reactivex.Observable;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictProvider;
import io.rx_cache2.LifeCache;
import io.rx_cache2.Reply;

import java.util.List;
import java.util.concurrent.TimeUnit;

public interface CommonCache {

    /**
     * Entries older than two minutes count as expired, so the passed observable is subscribed
     * again.
     */
    @LifeCache(duration = 2, timeUnit = TimeUnit.MINUTES)   //缓存过期时间
    Observable<Reply<List<User>>> getUsers(Observable<List<User>> observable,
                                           DynamicKey idLastUserQueried,
                                           EvictProvider evictProvider);

    @LifeCache(duration = 2, timeUnit = TimeUnit.MINUTES)   //缓存过期时间
    Observable<Reply<BaseResponse<Course>>> getCourses(Observable<BaseResponse<Course>> observable,
                                               DynamicKey idLastUserQueried,
                                               EvictProvider evictProvider);

    Observable<Reply<BaseResponse<User>>> login(Observable<BaseResponse<User>> observable,
                                        DynamicKey idLastUserQueried,
                                        EvictProvider evictProvider);
}
