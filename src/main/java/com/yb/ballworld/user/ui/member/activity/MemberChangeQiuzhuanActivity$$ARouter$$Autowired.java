package com.yb.ballworld.user.ui.member.activity;

import com.alibaba.android.arouter.facade.template.ISyringe;

/**
 * ARouter's injector for MemberChangeQiuzhuanActivity's @Autowired extras (written by hand in the
 * form arouter-compiler generates, as the annotation processor does not run here).
 */
public class MemberChangeQiuzhuanActivity$$ARouter$$Autowired implements ISyringe {

  @Override
  public void inject(Object target) {
    MemberChangeQiuzhuanActivity substitute = (MemberChangeQiuzhuanActivity)target;
    substitute.qiupiao_count = substitute.getIntent().getExtras() == null ? substitute.qiupiao_count : substitute.getIntent().getExtras().getString("qiupiao_count", substitute.qiupiao_count);
  }
}
