/*
 * Request carrying four payment fields: trade number, pay info, out trade number and channel.
 * Builder collects the values and build copies them into a new instance; toJson writes them as a
 * JSON object with escaped values, and the Parcelable methods write and read them through a
 * Parcel.
 */
package core;

import android.os.Parcel;
import android.os.Parcelable;

public class RequestEntity implements Parcelable
{
    public String tradeNo; //交易流水号
    public String payInfo;
    public String outTradeNo; //第三方支付订单号
    public String channel; //渠道号

    /**
     * Builder fields that were never set stay null and are copied as null.
     */
    private RequestEntity(Builder builder){
        this.tradeNo = builder.tradeNo;
        this.payInfo = builder.payInfo;
        this.outTradeNo = builder.outTradeNo;
        this.channel = builder.channel;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public String getPayInfo() {
        return payInfo;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public String getChannel() {
        return channel;
    }

    public static class Builder{

        private String tradeNo; //交易流水号
        private String payInfo;
        private String outTradeNo; //第三方支付订单号
        private String channel; //渠道号

        public Builder(){}

        public Builder setTradeNo(String tradeNo) {
            this.tradeNo = tradeNo;
            return  this;
        }

        public Builder setPayInfo(String payInfo) {
            this.payInfo = payInfo;
            return  this;
        }

        public Builder setOutTradeNo(String outTradeNo) {
            this.outTradeNo = outTradeNo;
            return  this;
        }

        public Builder setChannel(String channel) {
            this.channel = channel;
            return  this;
        }

        public RequestEntity build(){
            return  new RequestEntity(this);
        }

    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String toJson(){
        // Keys match the Bundle keys PaySdk uses; each value passes through escapeJson so a quote
        // or backslash in it cannot end the JSON string early.
        return "{\"channel\":\""+escapeJson(getChannel())+"\",\"pay_info\":\""+escapeJson(getPayInfo())+"\"" +
                ",\"trade_no\":\""+escapeJson(getTradeNo())+"\",\"out_trade_no\":\""+escapeJson(getOutTradeNo())+"\"}";
    }

    // 转义反斜杠和引号，使值可以安全地放进JSON字符串
    private static String escapeJson(String value) {
        if (value == null) {
            return null;
        }
        // Backslashes must be doubled before quotes are escaped: the input a"b must become a\"b,
        // but the other order gives a\\"b, whose quote ends the JSON string.
        String escaped = value.replace("\\", "\\\\").replace("\"", "\\\"");
        // Control characters are not allowed raw inside a JSON string, so they become \\u00XX.
        StringBuilder sb = new StringBuilder(escaped.length());
        for (int i = 0; i < escaped.length(); i++) {
            char c = escaped.charAt(i);
            if (c < 0x20) {
                sb.append("\\u00");
                // Pads to two hex digits so every escape has the same length: a tab (0x09) is
                // written with digits 09, while toHexString alone would give just 9; 0x1f gives 1f
                // with no padding.
                if (c < 0x10) {
                    sb.append('0');
                }
                sb.append(Integer.toHexString(c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the read order in RequestEntity(Parcel): tradeNo, payInfo,
        // outTradeNo, channel; swapping two writes would swap those fields when the entity is read
        // back.
        dest.writeString(tradeNo);
        dest.writeString(payInfo);
        dest.writeString(outTradeNo);
        dest.writeString(channel);
    }

    protected RequestEntity(Parcel in) {
        tradeNo = in.readString();
        payInfo = in.readString();
        outTradeNo = in.readString();
        channel = in.readString();
    }

    public static final Creator<RequestEntity> CREATOR = new Creator<RequestEntity>() {
        @Override
        public RequestEntity createFromParcel(Parcel in) {
            return new RequestEntity(in);
        }

        @Override
        public RequestEntity[] newArray(int size) {
            return new RequestEntity[size];
        }
    };
}
