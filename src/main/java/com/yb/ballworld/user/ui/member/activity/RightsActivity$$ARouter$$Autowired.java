package com.yb.ballworld.user.ui.member.activity;

import com.alibaba.android.arouter.facade.template.ISyringe;
import com.yb.ballworld.user.ui.member.bean.MemberQuanRuleAndShuomingBean;

import java.util.ArrayList;

/**
 * ARouter's injector for RightsActivity's @Autowired extras (written by hand in the form
 * arouter-compiler generates, as the annotation processor does not run here).
 */
public class RightsActivity$$ARouter$$Autowired implements ISyringe {

  @Override
  @SuppressWarnings("unchecked")
  public void inject(Object target) {
    RightsActivity substitute = (RightsActivity)target;
    substitute.list_data = (ArrayList<MemberQuanRuleAndShuomingBean>) substitute.getIntent().getSerializableExtra("list_data");
  }
}
