package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Each customer's favourites (products, shops, services, stores with services) and browsing
 * history, newest first; seeded from seed-favourites.json on first use.
 */
public class FavouriteState {
    public static class Favourite {
        public final String uuid;
        public final String customerUuid;
        /** A SKU, a store uuid or a service package uuid, by kind. */
        public final String target;
        /** The price when favoured, for products and services. */
        public final BigDecimal price;

        Favourite(String uuid, String customerUuid, String target, BigDecimal price) {
            this.uuid = uuid;
            this.customerUuid = customerUuid;
            this.target = target;
            this.price = price;
        }
    }

    public static final String PRODUCT = "productFavorites";
    public static final String STORE = "storeFavorites";
    public static final String SERVICE = "serviceFavorites";
    public static final String O2O_STORE = "o2oStoreFavorites";
    public static final String HISTORY = "browsingHistory";

    private final java.util.Map<String, List<Favourite>> lists = new java.util.HashMap<>();
    private boolean seeded;
    private int next = 1;

    static FavouriteState of(Request request) {
        FavouriteState state = request.state.of(FavouriteState.class);
        if (!state.seeded) {
            state.seeded = true;
            for (String kind : new String[]{PRODUCT, STORE, SERVICE, O2O_STORE, HISTORY}) {
                for (JsonElement element : request.seedList(kind)) {
                    JsonObject seed = element.getAsJsonObject();
                    String target = seed.has("skuNo") ? seed.get("skuNo").getAsString()
                            : seed.has("groupUuid") ? seed.get("groupUuid").getAsString() : seed.get("storeUuid").getAsString();
                    state.list(kind).add(state.new_(seed.get("customerUuid").getAsString(), target,
                            seed.has("favoritePrice") ? seed.get("favoritePrice").getAsBigDecimal() : null));
                }
            }
        }
        return state;
    }

    private Favourite new_(String customerUuid, String target, BigDecimal price) {
        return new Favourite("fv-" + next++, customerUuid, target, price);
    }

    private List<Favourite> list(String kind) {
        List<Favourite> list = lists.get(kind);
        if (list == null) {
            list = new ArrayList<>();
            lists.put(kind, list);
        }
        return list;
    }

    /**
     * The customer's entries of that kind, newest first.
     */
    public List<Favourite> of(String kind, String customerUuid) {
        List<Favourite> mine = new ArrayList<>();
        for (Favourite favourite : list(kind)) {
            if (favourite.customerUuid.equals(customerUuid)) {
                mine.add(favourite);
            }
        }
        return mine;
    }

    /**
     * How many customers have this target among their entries of that kind.
     */
    public int count(String kind, String target) {
        int count = 0;
        for (Favourite favourite : list(kind)) {
            if (favourite.target.equals(target)) {
                count++;
            }
        }
        return count;
    }

    /**
     * Puts the target first among the customer's entries of that kind (once).
     */
    public void add(String kind, String customerUuid, String target, BigDecimal price) {
        remove(kind, customerUuid, target);
        list(kind).add(0, new_(customerUuid, target, price));
    }

    /**
     * Removes the customer's entries whose uuid or target is the one given; true if any was.
     */
    public boolean remove(String kind, String customerUuid, String uuidOrTarget) {
        boolean removed = false;
        for (Favourite favourite : of(kind, customerUuid)) {
            if (favourite.uuid.equals(uuidOrTarget) || favourite.target.equals(uuidOrTarget)) {
                removed |= list(kind).remove(favourite);
            }
        }
        return removed;
    }

    /**
     * Records that the customer viewed the SKU: it goes first in the browsing history. For the
     * product detail call to use.
     */
    public void viewed(String customerUuid, String skuNo) {
        add(HISTORY, customerUuid, skuNo, null);
    }
}
