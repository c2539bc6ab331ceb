/*
 * Copies the launch Intent's extras into CoursePlayerActivity's package-visible fields when
 * ARouter injects the activity. Int and boolean extras fall back to the field's current value when
 * missing, while url, name and image become null. The target passed in must be a
 * CoursePlayerActivity, or the cast fails.
 */
package cn.oblatec.zhengtongcollege.mvp.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CoursePlayerActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CoursePlayerActivity substitute = (CoursePlayerActivity)target;
    substitute.mCourseId = substitute.getIntent().getIntExtra("courseId", substitute.mCourseId);
    substitute.mType = substitute.getIntent().getIntExtra("type", substitute.mType);
    substitute.mUrl = substitute.getIntent().getStringExtra("url");
    substitute.mName = substitute.getIntent().getStringExtra("name");
    substitute.mImage = substitute.getIntent().getStringExtra("image");
    substitute.mCourseExitTime = substitute.getIntent().getIntExtra("courseExitTime", substitute.mCourseExitTime);
    substitute.isLocal = substitute.getIntent().getBooleanExtra("isLocal", substitute.isLocal);
    substitute.from = substitute.getIntent().getIntExtra("from", substitute.from);
  }
}
