/*
 * An attachment subclass for a product card. The no-argument constructor fixes the type to the
 * "goods" constant. MsgAttachment.parse checks that constant before Gson maps the JSON onto this
 * class, and toJson writes type and goodsModel back out. GoodsModel is a plain nested bean holding
 * the product's kid, name, main picture and price.
 */
package com.valdaren.im.model;

/**
 * A recommended product: {"type": "goods", "goodsModel": {...}}.
 */
public class GoodsAttachment extends MsgAttachment {

    /**
     * MsgAttachment.parse compares the JSON's "type" value against this constant.
     */
    public static final String TYPE = "goods";

    private GoodsModel goodsModel;

    public GoodsAttachment() {
        super(TYPE);
    }

    public GoodsModel getGoodsModel() {
        return goodsModel;
    }

    public void setGoodsModel(GoodsModel goodsModel) {
        this.goodsModel = goodsModel;
    }

    /**
     * The product picked in the goods picker.
     */
    public static class GoodsModel {
        private Long kid;
        private String productName;
        private String mainPic;
        /**
         * Kept as a String, so the price text passes through unparsed.
         */
        private String price;

        public Long getKid() {
            return kid;
        }

        public void setKid(Long kid) {
            this.kid = kid;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getMainPic() {
            return mainPic;
        }

        public void setMainPic(String mainPic) {
            this.mainPic = mainPic;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}
