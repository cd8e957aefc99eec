package standin.server;

import com.google.gson.JsonObject;

import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * Register, log in, SMS codes, login and pay passwords, security answers and third-party binding.
 * Code types: 1 register, 2 reset the login password, 3 pay password, 4 secret question, 5 wallet
 * gesture, 7 third-party binding, 8 a card payment. Passwords are checked, never answered.
 */
public class LoginCalls {

    private static final Random random = new Random();

    static void register(StandInServer server) {
        server.on("getMobileCode", new StandInServer.Call() {
            @Override
            public Object answer(Request request) {
                LoginState login = LoginState.of(request);
                String mobile = request.param("mobile");
                String type = request.param("type");
                JsonObject user = login.users.get(mobile);
                if (!mobile.matches("1\\d{10}")) {
                    return Request.reply("1", "手机号码格式不正确");
                } else if (type.equals("1") && user != null) {
                    return Request.reply("1", "该手机号已注册");
                } else if (type.equals("8")) {
                    // To the mobile of the customer's bound card, which need not be the account's.
                    if (request.session() == null) {
                        return Request.notLoggedIn();
                    }
                    PayState.Card card = request.state.of(PayState.class).cards.get(request.session().customerUuid);
                    return card == null ? Request.reply("1", "请先绑定银行卡") : sendCode(login, card.bankBandMobile, type);
                } else if (!type.equals("1") && user == null) {
                    return Request.reply("1", "该手机号未注册");
                } else if (type.matches("[345]")) {
                    // For the logged-in customer's own mobile only.
                    if (request.session() == null) {
                        return Request.notLoggedIn();
                    } else if (!user.get("uuid").getAsString().equals(request.session().customerUuid)) {
                        return Request.reply("1", "请使用本账号绑定的手机号码");
                    }
                }
                return sendCode(login, mobile, type);
            }
        });
        server.on("getMobileCodeForThird", new StandInServer.Call() {
            @Override
            public Object answer(Request request) {
                LoginState login = LoginState.of(request);
                JsonObject user = login.users.get(request.param("mobile"));
                if (!request.param("mobile").matches("1\\d{10}")) {
                    return Request.reply("1", "手机号码格式不正确");
                } else if (user != null && user.has("bind-" + request.param("source"))) {
                    return Request.reply("3", "该用户已经绑定过该类型的第三账户");
                }
                return sendCode(login, request.param("mobile"), "7");
            }
        });
        server.on("checkCaptcha", new StandInServer.Call() {
            @Override
            public Object answer(Request request) {
                LoginState.Code code = LoginState.of(request).validCode(request.param("mobile"), request.param("captcha"), request.param("type"));
                if (code == null) {
                    return Request.reply("1", "验证码错误");
                }
                code.checked = true;
                return Request.ok();
            }
        });
        server.on("customerToLogin", new StandInServer.Call() {
            @Override
            public Object answer(Request request) {
                LoginState login = LoginState.of(request);
                String mobile = request.param("mobile");
                JsonObject user = login.users.get(mobile);
                String password = request.param("password");
                boolean bound = !password.isEmpty() && password.equals(login.bindSecrets.get(mobile));
                if (user == null || !(bound || user.get("password").getAsString().equals(password))) {
                    return Request.reply("1", "用户名或密码错误");
                }
                if (bound) {
                    login.bindSecrets.remove(mobile);
                }
                return loggedIn(request, user);
            }
        });
        server.on("setPassword", new StandInServer.Call() {
            @Override
            public Object answer(Request request) {
                LoginState login = LoginState.of(request);
                String mobile = request.param("mobile");
                String password = request.param("password");
                if (password.length() < 4) {
                    return Request.reply("1", "密码位数至少4位");
                } else if (login.validCode(mobile, request.param("captcha"), "1") != null) {
                    // Kept until register.
                    login.pendingPasswords.put(mobile, password);
                } else if (login.validCode(mobile, request.param("captcha"), "2") != null) {
                    login.users.get(mobile).addProperty("password", password);
                    login.codes.remove(mobile);
                } else {
                    return Request.reply("1", "验证码错误");
                }
                return Request.ok();
            }
        });
        server.on("register", new StandInServer.Call() {
            @Override
            public Object answer(Request request) {
                LoginState login = LoginState.of(request);
                String mobile = request.param("mobile");
                String password = login.pendingPasswords.get(mobile);
                if (login.validCode(mobile, request.param("captcha"), "1") == null || password == null) {
                    return Request.reply("1", "验证码错误");
                } else if (login.users.containsKey(mobile)) {
                    return Request.reply("1", "该手机号已注册");
                }
                login.codes.remove(mobile);
                login.pendingPasswords.remove(mobile);
                return loggedIn(request, newUser(login, mobile, password, request.param("distributorUuid")));
            }
        });
        server.on("setAccountPassword", new StandInServer.Call() {
            @Override
            public Object answer(Request request) {
                LoginState login = LoginState.of(request);
                String customerUuid = request.param("customerUuid");
                if (request.param("password").length() < 4) {
                    return Request.reply("1", "密码位数至少4位");
                } else if (!login.resetAllowed.remove(customerUuid)) {
                    return Request.reply("1", "请先回答密保问题");
                }
                login.userByUuid(customerUuid).addProperty("password", request.param("password"));
                return Request.ok();
            }
        });
        server.on("setPayPassword", new StandInServer.Call() {
            @Override
            public Object answer(Request request) {
                LoginState login = LoginState.of(request);
                if (request.session() == null) {
                    return Request.notLoggedIn();
                }
                JsonObject user = login.userByUuid(request.session().customerUuid);
                if (!request.param("payPassword").matches("\\d{6}")) {
                    return Request.reply("1", "支付密码为6位数字");
                } else if (!user.get("mobile").getAsString().equals(request.param("mobile"))
                        || login.validCode(request.param("mobile"), request.param("captcha"), "3") == null) {
                    return Request.reply("1", "验证码错误");
                }
                login.codes.remove(request.param("mobile"));
                user.addProperty("payPassword", request.param("payPassword"));
                return Request.ok();
            }
        });
        server.on("getSecurityQuestions", new StandInServer.Call() {
            @Override
            public Object answer(Request request) {
                Map<String, Object> answer = Request.ok();
                answer.put("securityQuestionList", request.seedList("securityQuestions"));
                return answer;
            }
        });
        server.on("saveSecurityAnswers", new StandInServer.Call() {
            @Override
            public Object answer(Request request) {
                if (request.session() == null) {
                    return Request.notLoggedIn();
                }
                JsonObject answers = new JsonObject();
                for (String n : new String[]{"One", "Two", "Three"}) {
                    if (request.param("answer" + n).isEmpty()) {
                        return Request.reply("1", "请填写全部密保答案");
                    }
                    answers.addProperty(request.param("question" + n + "Uuid"), request.param("answer" + n));
                }
                LoginState.of(request).userByUuid(request.session().customerUuid).add("securityAnswers", answers);
                return Request.ok();
            }
        });
        server.on("checkSecurityAnswers", new StandInServer.Call() {
            @Override
            public Object answer(Request request) {
                LoginState login = LoginState.of(request);
                JsonObject user = login.users.get(request.param("mobile"));
                if (user == null) {
                    return Request.reply("1", "该手机号未注册");
                } else if (!user.has("securityAnswers")) {
                    return Request.reply("1", "该账号未设置密保问题");
                }
                JsonObject answers = user.getAsJsonObject("securityAnswers");
                boolean right = true;
                for (String n : new String[]{"One", "Two", "Three"}) {
                    String uuid = request.param("question" + n + "Uuid");
                    right &= answers.has(uuid) && answers.get(uuid).getAsString().equals(request.param("answer" + n));
                }
                Map<String, Object> answer = Request.ok();
                answer.put("isTrue", right);
                if (right) {
                    login.resetAllowed.add(user.get("uuid").getAsString());
                    answer.put("customerUuid", user.get("uuid").getAsString());
                }
                return answer;
            }
        });
        server.on("/customer/thirdBinding", new StandInServer.Call() {
            @Override
            public Object answer(Request request) {
                LoginState login = LoginState.of(request);
                String mobile = request.param("mobile");
                LoginState.Code code = login.codes.get(mobile);
                if (code == null || !code.type.equals("7") || !code.checked) {
                    return Request.reply("1", "请先验证手机号码");
                }
                login.codes.remove(mobile);
                JsonObject user = login.users.get(mobile);
                // 0: bound to the existing customer of the mobile, 1: a new customer was made.
                String bindingState = user == null ? "1" : "0";
                if (user == null) {
                    user = newUser(login, mobile, UUID.randomUUID().toString(), request.param("distributorUuid"));
                }
                user.addProperty("bind-" + request.param("source"), request.param("unionid"));
                String secret = UUID.randomUUID().toString();
                login.bindSecrets.put(mobile, secret);
                Map<String, Object> answer = Request.ok();
                answer.put("bindingState", bindingState);
                answer.put("mobile", mobile);
                answer.put("password", secret);
                return answer;
            }
        });
        server.on("/ad/subsidyPic", new StandInServer.Call() {
            @Override
            public Object answer(Request request) {
                Map<String, Object> answer = Request.ok();
                answer.put("data", request.link(request.seed.get("subsidyPicPath").getAsString()));
                return answer;
            }
        });
    }

    private static Object sendCode(LoginState login, String mobile, String type) {
        // There is no SMS here: the code is kept for the one who checks it.
        login.codes.put(mobile, new LoginState.Code(String.format("%06d", random.nextInt(1000000)), type));
        Map<String, Object> answer = Request.ok();
        answer.put("sessionId", UUID.randomUUID().toString());
        return answer;
    }

    private static JsonObject newUser(LoginState login, String mobile, String password, String distributorUuid) {
        JsonObject user = new JsonObject();
        user.addProperty("uuid", "cu-" + (2001 + login.users.size()));
        user.addProperty("customerId", String.valueOf(2001 + login.users.size()));
        user.addProperty("customerName", mobile.substring(0, 3) + "****" + mobile.substring(7));
        user.addProperty("mobile", mobile);
        user.addProperty("password", password);
        user.addProperty("payPassword", "");
        user.addProperty("distributorUuid", distributorUuid);
        login.users.put(mobile, user);
        return user;
    }

    /**
     * Opens a session for the customer and answers as customerToLogin does.
     */
    private static Object loggedIn(Request request, JsonObject user) {
        State.Session session = request.state.login(user.get("uuid").getAsString());
        Map<String, Object> answer = Request.ok();
        answer.put("sessionId", session.sessionId);
        answer.put("token", session.token);
        answer.put("customer", LoginState.customer(user));
        JsonObject distributor = new JsonObject();
        distributor.addProperty("uuid", user.get("distributorUuid").getAsString());
        answer.put("distributor", distributor);
        answer.put("cartCount", request.state.of(CartState.class).count(session.customerUuid));
        return answer;
    }
}
