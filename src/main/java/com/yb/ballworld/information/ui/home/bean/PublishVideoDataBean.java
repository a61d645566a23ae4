package com.yb.ballworld.information.ui.home.bean;

import java.io.Serializable;

/** A video post being written, kept as a draft file by ObjectFileUtils. */
public class PublishVideoDataBean implements Serializable {
    private static final long serialVersionUID = 1L;
}
