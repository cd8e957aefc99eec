package standin.server;

import java.util.HashMap;
import java.util.Map;

/**
 * The card each customer has bound (binding again replaces it), and the card gateway stand-in.
 */
public class PayState {
    public static class Card {
        public String bankNo;
        public String bankName;
        public String bankCardNo;
        public String bankBandMobile;
        public String cardType;
    }

    /**
     * Stand-in for the bank-card payment gateway, which can't be had here: it answers every
     * payment as unpaid unless paid is set (which only a test does).
     */
    public static class CardGateway {
        public static volatile boolean paid;

        static boolean pay(String payMainNo, String amount) {
            return paid;
        }
    }

    public final Map<String, Card> cards = new HashMap<>();
}
