package standin.server;

import java.util.ArrayList;
import java.util.List;

/**
 * The customers' comments, oldest first: on a goods line of a received mall order (kind "1"),
 * with at most one follow-up, or on a used store order's service (kind "2"), with the tags picked.
 * A product's comments (the product page's comments tab) are those of kind "1" on its lines.
 */
public class ReviewState {

    public static class Review {
        public String uuid;
        public String kind;
        public String customerUuid;
        public String customerName = "";
        public String orderUuid;
        public String lineUuid;
        public String productUuid;
        public String skuNo;
        public String productName;
        public String imageKey = "";
        public String spec;
        public String storeName = "";
        public int num;
        public String payPrice;
        public int score;
        public String content = "";
        public String time;
        public final List<String> pictures = new ArrayList<>();
        public final List<String> tagUuids = new ArrayList<>();
        public String followUpContent;
        public String followUpTime;
        public String replyNote = "";
    }

    public final List<Review> reviews = new ArrayList<>();
    private int next = 1;

    public Review add(String kind, String customerUuid) {
        Review review = new Review();
        review.uuid = "rv-" + next++;
        review.kind = kind;
        review.customerUuid = customerUuid;
        review.time = OrderState.time(System.currentTimeMillis());
        reviews.add(review);
        return review;
    }

    public Review find(String customerUuid, String uuid) {
        for (Review review : reviews) {
            if (review.customerUuid.equals(customerUuid) && review.uuid.equals(uuid)) {
                return review;
            }
        }
        return null;
    }

    /**
     * The comments on a product's goods lines, newest first.
     */
    public List<Review> ofProduct(String productUuid) {
        List<Review> list = new ArrayList<>();
        for (Review review : reviews) {
            if ("1".equals(review.kind) && productUuid.equals(review.productUuid)) {
                list.add(0, review);
            }
        }
        return list;
    }
}
