package com.yb.ballworld.user.ui.member.activity;

import com.alibaba.android.arouter.facade.template.ISyringe;

/**
 * ARouter's injector for MemberActivity's @Autowired extras (written by hand in the form
 * arouter-compiler generates, as the annotation processor does not run here).
 */
public class MemberActivity$$ARouter$$Autowired implements ISyringe {

  @Override
  public void inject(Object target) {
    MemberActivity substitute = (MemberActivity)target;
    substitute.ischangeDailyTask = substitute.getIntent().getBooleanExtra("ischangeDailyTask", substitute.ischangeDailyTask);
  }
}
