package com.calvira.salam.view.salamRoom.view;

/**
 * The nested enum is implicitly static: use SeatStateConstants.SeatStatus.
 */
public interface SeatStateConstants {

    enum SeatStatus {
        Empty,  //空的
        Fill,   //有人
        Ban,   //禁麦
        Close  //关闭
    }


}
