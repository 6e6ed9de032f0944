/*
 * Mutable, Serializable record of one action in a timer's action list: the timer and item it
 * belongs to, an action type, a scene id, a channel id with two channel type codes, a state
 * string, a delay, a display name and three boolean flags. All fields are private except isopen,
 * which is public and can be changed without going through setIsopen.
 */
package com.belvira.icontrol.entities;

import java.io.Serializable;

/**
 * 定时器动作列表实体类
 *
 */

public class TimerContentItem implements Serializable {
       private int timerId ;
       private int itemId ;
       private int type ;
       private int sceneId ;
       private int channelId ;
       private int channelType ;
       private int channelDefType ;
       /**
        * Kept as text rather than a number; setState checks no format.
        */
       private String state ;
       /**
        * Plain int with no unit or range enforced by this class; setDelay stores any value,
        * including negatives.
        */
       private int delay ;
       private String name ;
       private boolean group ;
       /**
        * Public, unlike every other field, so writes to it bypass setIsopen; isIsopen simply
        * returns whatever was last stored.
        */
       public boolean isopen;
       private boolean checkFlag ;

       public int getChannelDefType() {
              return channelDefType;
       }

       public int getChannelId() {
              return channelId;
       }

       public int getChannelType() {
              return channelType;
       }

       /**
        * getCheckFlag and isCheckFlag both return the same checkFlag field, so either can be used
        * interchangeably.
        */
       public boolean getCheckFlag() {
              return checkFlag;
       }

       public int getDelay() {
              return delay;
       }

       public int getItemId() {
              return itemId;
       }

       public String getName() {
              return name;
       }

       public int getSceneId() {
              return sceneId;
       }

       public String getState() {
              return state;
       }

       public int getTimerId() {
              return timerId;
       }

       public int getType() {
              return type;
       }

       public boolean isCheckFlag() {
              return checkFlag;
       }

       public boolean isGroup() {
              return group;
       }

       public boolean isIsopen() {
              return isopen;
       }

       public void setChannelDefType(int channelDefType) {
              this.channelDefType = channelDefType;
       }

       public void setChannelId(int channelId) {
              this.channelId = channelId;
       }

       public void setChannelType(int channelType) {
              this.channelType = channelType;
       }

       public void setCheckFlag(boolean checkFlag) {
              this.checkFlag = checkFlag;
       }

       public void setDelay(int delay) {
              this.delay = delay;
       }

       public void setGroup(boolean group) {
              this.group = group;
       }

       public void setIsopen(boolean isopen) {
              this.isopen = isopen;
       }

       public void setItemId(int itemId) {
              this.itemId = itemId;
       }

       public void setName(String name) {
              this.name = name;
       }

       public void setSceneId(int sceneId) {
              this.sceneId = sceneId;
       }

       public void setState(String state) {
              this.state = state;
       }

       public void setTimerId(int timerId) {
              this.timerId = timerId;
       }

       public void setType(int type) {
              this.type = type;
       }
}
