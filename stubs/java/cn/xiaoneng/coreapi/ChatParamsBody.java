package cn.xiaoneng.coreapi;

/**
 * Stand-in for the Xiaoneng (Ntalker) chat SDK's ChatParamsBody (the vendor SDK can't be had here):
 * the chat start parameters the code fills in.
 */
public class ChatParamsBody {
    public String startPageTitle;
    public String startPageUrl;
    public ItemParams itemparams = new ItemParams();

    public static class ItemParams {
        public int appgoodsinfo_type;
        public int clientgoodsinfo_type;
        public String goods_id;
        public String goods_name;
        public String goods_price;
        public String goods_image;
    }
}
