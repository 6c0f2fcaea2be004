/*
 * Mutable holder for one order's product id, name, description, quantity, price and order id;
 * unset fields stay null or 0.
 */
package com.zeus.sdk.param;

/**
 * 支付参数
 */
public class PayParams {
    private String productId;
    private String productName;
    private String productDesc;
    /**
     * PayHandlerTest expects pay to reject 2 here and accept 1.
     */
    private int buyNum;
    /**
     * PayHandlerTest expects pay to reject 0 and accept 600.
     */
    private int price;
    /**
     * An empty orderID is accepted by pay, while one with a hyphen is rejected.
     */
    private String orderID;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public int getBuyNum() {
        return buyNum;
    }

    public void setBuyNum(int buyNum) {
        this.buyNum = buyNum;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getOrderID() {
        return orderID;
    }

    public void setOrderID(String orderID) {
        this.orderID = orderID;
    }
}
