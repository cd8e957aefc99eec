package standin.server;

import com.google.gson.JsonObject;

import java.util.Map;

/**
 * What the scanner asks: the SKU a product barcode stands for (an empty skuNo for an unknown
 * code), and the distributor a store belongs to.
 */
public class ScanCalls {

    static void register(StandInServer server) {
        server.on("getSkuNoByBarCode", new StandInServer.Call() {
            @Override
            public Object answer(Request request) {
                JsonObject barcode = FavouriteCalls.find(request, "barcodes", "barCode", request.param("barCode"));
                Map<String, Object> answer = Request.ok();
                answer.put("skuNo", barcode == null ? "" : barcode.get("skuNo").getAsString());
                return answer;
            }
        });
        server.on("/store/distributor", new StandInServer.Call() {
            @Override
            public Object answer(Request request) {
                JsonObject store = FavouriteCalls.find(request, "storeDistributors", "storeUuid", request.param("storeUuid"));
                if (store == null) {
                    return Request.reply("1", "门店不存在");
                }
                Map<String, Object> answer = Request.ok();
                answer.put("distributorUuid", store.get("distributorUuid").getAsString());
                return answer;
            }
        });
    }
}
