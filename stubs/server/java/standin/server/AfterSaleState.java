package standin.server;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The customers' after-sale applications on mall orders and their complaints, oldest first.
 * An application's type: "1" refund, "2" return, "3" exchange; its state: "1" waiting for the
 * store, "2" refused by the store, "3" the platform is looking into it, "4" refunded, "5" agreed
 * (send the goods back), "6" sent back, "9" the exchanged goods are on their way, "11" done.
 * A complaint's state: "0" waiting for the store, "1" answered by the store, "2" the platform is
 * looking into it, "3" closed.
 */
public class AfterSaleState {

    public static class Application {
        public String uuid;
        public String afterServiceNo;
        public String customerUuid;
        public String orderUuid;
        /** The goods line it covers; blank for a refund of the whole order. */
        public String lineUuid;
        public String type;
        public String state = "1";
        public int num;
        public BigDecimal refundMoney = BigDecimal.ZERO;
        public String reason = "";
        public String note = "";
        public String logisCompanyName = "";
        public String logicNo = "";
        public final List<Log> logs = new ArrayList<>();
    }

    /**
     * One step of the talk about an application: operType "1" the store, "2" the customer.
     */
    public static class Log {
        public String operType;
        public String operTypeName;
        public String time;
        public String afterContent;
        public String note;
        public final List<String> evidence = new ArrayList<>();
    }

    public static class Complaint {
        public String uuid;
        public String customerUuid;
        public String orderUuid;
        public String lineUuid;
        public String content = "";
        public String state = "0";
        public String replyNote = "";
        public String time;
        public final List<String> evidence = new ArrayList<>();
    }

    public final List<Application> applications = new ArrayList<>();
    public final List<Complaint> complaints = new ArrayList<>();
    private int next = 1;

    public Application apply(String customerUuid, String orderUuid, String lineUuid, String type) {
        Application application = new Application();
        int n = next++;
        application.uuid = "as-" + n;
        application.afterServiceNo = String.format(Locale.ROOT, "AS%08d", n);
        application.customerUuid = customerUuid;
        application.orderUuid = orderUuid;
        application.lineUuid = lineUuid;
        application.type = type;
        applications.add(application);
        return application;
    }

    public Application application(String customerUuid, String uuid) {
        for (Application application : applications) {
            if (application.customerUuid.equals(customerUuid) && application.uuid.equals(uuid)) {
                return application;
            }
        }
        return null;
    }

    /**
     * How many of the goods line the applications of that type already cover (a cancelled one is gone).
     */
    public int applied(String lineUuid, String type, Application except) {
        int count = 0;
        for (Application application : applications) {
            if (application != except && application.type.equals(type) && lineUuid.equals(application.lineUuid)) {
                count += application.num;
            }
        }
        return count;
    }

    public Log log(Application application, String operType, String afterContent, String note) {
        Log log = new Log();
        log.operType = operType;
        log.operTypeName = "1".equals(operType) ? "商家" : "买家";
        log.time = OrderState.time(System.currentTimeMillis());
        log.afterContent = afterContent;
        log.note = note;
        application.logs.add(log);
        return log;
    }

    public Complaint complain(String customerUuid, String orderUuid, String lineUuid) {
        Complaint complaint = new Complaint();
        complaint.uuid = "cp-" + next++;
        complaint.customerUuid = customerUuid;
        complaint.orderUuid = orderUuid;
        complaint.lineUuid = lineUuid;
        complaint.time = OrderState.time(System.currentTimeMillis());
        complaints.add(complaint);
        return complaint;
    }

    public Complaint complaint(String customerUuid, String uuid) {
        for (Complaint complaint : complaints) {
            if (complaint.customerUuid.equals(customerUuid) && complaint.uuid.equals(uuid)) {
                return complaint;
            }
        }
        return null;
    }

    /**
     * The order's complaint not closed yet, or null.
     */
    public Complaint openComplaint(String orderUuid) {
        for (Complaint complaint : complaints) {
            if (complaint.orderUuid.equals(orderUuid) && !"3".equals(complaint.state)) {
                return complaint;
            }
        }
        return null;
    }
}
