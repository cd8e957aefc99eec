package standin.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The store orders made so far (preferential-pay bills and O2O package orders), oldest first.
 * Each is a map of its JSON fields: orderUuid, payMainNo, orderType ("preferential" or "o2o"),
 * customerUuid, storeUuid, storeName, totalMoney, payMoney, orderState ("1" to pay), and, per
 * type, the bill's discount, distributor, employee and counter, or the package's groupUuid,
 * groupName and num.
 */
public class StorePageState {
    public final List<Map<String, Object>> orders = new ArrayList<>();
}
