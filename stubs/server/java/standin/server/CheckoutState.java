package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each customer's addresses (the seed's "addresses", then those added) and small change: cash
 * (accountBalance) and balance (noAccountBalance), from the seed's "wallets", less what orders
 * have used.
 */
public class CheckoutState {
    public static class Address {
        public String uuid;
        public String customerUuid;
        public String consignee;
        public String mobile;
        /** The district's code; its city and province are its parents in the seed's "areas". */
        public String areaCode;
        public String address;
        public boolean isDefault;
    }

    public static class Wallet {
        public BigDecimal cash = BigDecimal.ZERO;
        public BigDecimal balance = BigDecimal.ZERO;
    }

    private final List<Address> addresses = new ArrayList<>();
    private final Map<String, Wallet> wallets = new HashMap<>();
    private boolean seeded;
    private int next = 1;

    static CheckoutState of(Request request) {
        CheckoutState state = request.state.of(CheckoutState.class);
        if (!state.seeded) {
            state.seeded = true;
            for (JsonElement element : request.seedList("addresses")) {
                JsonObject seed = element.getAsJsonObject();
                Address address = new Address();
                address.uuid = seed.get("uuid").getAsString();
                address.customerUuid = seed.get("customerUuid").getAsString();
                address.consignee = seed.get("consignee").getAsString();
                address.mobile = seed.get("mobile").getAsString();
                address.areaCode = seed.get("areaCode").getAsString();
                address.address = seed.get("address").getAsString();
                address.isDefault = seed.get("isDefault").getAsBoolean();
                state.addresses.add(address);
            }
            for (JsonElement element : request.seedList("wallets")) {
                JsonObject seed = element.getAsJsonObject();
                Wallet wallet = new Wallet();
                wallet.cash = seed.get("accountBalance").getAsBigDecimal();
                wallet.balance = seed.get("noAccountBalance").getAsBigDecimal();
                state.wallets.put(seed.get("customerUuid").getAsString(), wallet);
            }
        }
        return state;
    }

    /**
     * The customer's addresses, the default first.
     */
    public List<Address> addresses(String customerUuid) {
        List<Address> list = new ArrayList<>();
        for (Address address : addresses) {
            if (address.customerUuid.equals(customerUuid)) {
                list.add(address.isDefault ? 0 : list.size(), address);
            }
        }
        return list;
    }

    public Address address(String customerUuid, String uuid) {
        for (Address address : addresses(customerUuid)) {
            if (address.uuid.equals(uuid)) {
                return address;
            }
        }
        return null;
    }

    public Address add(String customerUuid) {
        Address address = new Address();
        address.uuid = "ad-" + customerUuid + "-" + next++;
        address.customerUuid = customerUuid;
        addresses.add(address);
        return address;
    }

    public void remove(Address address) {
        addresses.remove(address);
    }

    public void makeDefault(Address chosen) {
        for (Address address : addresses(chosen.customerUuid)) {
            address.isDefault = address == chosen;
        }
    }

    public Wallet wallet(String customerUuid) {
        Wallet wallet = wallets.get(customerUuid);
        if (wallet == null) {
            wallet = new Wallet();
            wallets.put(customerUuid, wallet);
        }
        return wallet;
    }
}
