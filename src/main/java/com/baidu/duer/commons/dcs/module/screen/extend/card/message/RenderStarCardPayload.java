/*
 * Card payload describing a person. It has a nested BaseInformation with avatar, name, occupation
 * and introduction, plus a free-text additional information string and the directive token.
 */
package com.baidu.duer.commons.dcs.module.screen.extend.card.message;

import com.baidu.duer.dcs.util.message.Payload;

/**
 * RenderStarCard 卡片: 人物的基本信息与补充说明
 */
public class RenderStarCardPayload extends Payload {
    public String token;
    public BaseInformation baseInformation;
    public String additionalInformation;

    /**
     * Unlike the outer class's public fields, these are private behind accessors. Each setter
     * stores its argument as given, with no validation, null included.
     */
    public static class BaseInformation {
        private String avatar;
        private String name;
        private String occupation;
        private String introduction;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getOccupation() {
            return occupation;
        }

        public void setOccupation(String occupation) {
            this.occupation = occupation;
        }

        public String getIntroduction() {
            return introduction;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }
    }
}
