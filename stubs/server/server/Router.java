// Stands in for the app's backend (its API part): one table from the path after the API root
// (exactly the AppConfig.UrlMethod paths, typos and suffixes kept) to what it does with the
// state in Store. Most routes are a list, a by-id, an add, an update or a delete on one
// collection; accounts, SMS codes, collections, orders, addresses and uploads have small
// handlers of their own. Answers: {"status":1|0,"msg":...,"result":...}, dates as epoch ms.
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * dispatch finds a route by exact path and, for a known path, sets r.user to what Store.userOf
 * gives for the token; a route registered with mine is refused with SIGN_ERROR when that is null,
 * before its handler runs. Handlers read and change Store's lists and records in place, so records
 * added, toggled, edited or removed here are what later list and by-id calls see. The by-id
 * answers are copies carrying an isCollection flag worked out from the caller's collections. The
 * account handlers pair Store.checkCode with useCode: a login or registration code is used up
 * after success, and a forget or confirm code only once the new password is stored.
 */
class Router {

    /** The app looks for "签名错误" to drop its login. */
    static final String SIGN_ERROR = "签名错误,请重新登录";

    interface Handler {
        JSONObject handle(Req r);
    }

    /** One uploaded file of a multipart body. */
    static final class Upload {
        final String fileName;
        final byte[] data;

        Upload(String fileName, byte[] data) {
            this.fileName = fileName;
            this.data = data;
        }
    }

    /** A request: its parameters (query string, form or JSON body alike), token and files. */
    static final class Req {
        final Map<String, Object> p;
        final String token;
        final Map<String, Upload> files;
        JSONObject user;

        Req(Map<String, Object> p, String token, Map<String, Upload> files) {
            this.p = p;
            this.token = token == null ? "" : token;
            this.files = files;
        }

        /** The first non-empty of the named parameters, or "". */
        String str(String... names) {
            for (String n : names) {
                Object v = p.get(n);
                if (v != null && !v.toString().isEmpty()) {
                    return v.toString();
                }
            }
            return "";
        }
    }

    private static final class Route {
        final boolean mine;
        final Handler h;

        Route(boolean mine, Handler h) {
            this.mine = mine;
            this.h = h;
        }
    }

    private final Store store;
    private final Map<String, Route> routes = new HashMap<>();
    private final Random random = new Random();

    Router(Store store) {
        this.store = store;
        table();
    }

    /** The answer for a path after the API root, or null when no route has that path. */
    JSONObject dispatch(String path, Req r) {
        Route route = routes.get(path);
        if (route == null) {
            return null;
        }
        r.user = store.userOf(r.token);
        if (route.mine && r.user == null) {
            return fail(SIGN_ERROR);
        }
        return route.h.handle(r);
    }

    // ---------------------------------------------------------------- the table

    private void table() {
        // 账号、登录、短信验证码
        pub("/login", this::login);
        pub("/phoneLogin", this::phoneLogin);
        pub("/login_sms_code", sms("login"));
        pub("/reg_sms_code", sms("reg"));
        pub("/forget_sms_code", sms("forget"));
        pub("/confirm_sms_code", this::confirmSmsCode);
        pub("/register", this::register);
        pub("/update_pwd", this::updatePwd);
        pub("/update_user_pwd", this::updatePwd);
        mine("/logVisit/userLogout", this::userLogout);
        mine("/logVisit/getHeadImg", r -> ok("查询成功", nz(r.user.getString("userLogo"))));
        mine("/logVisit/update_headImg", this::updateHeadImg);
        pub("/uploadImage", this::uploadImage);

        // 公共
        pub("/appVersion/queryVersin", this::queryVersin);
        pub("/pubClass/getUserEntServiceCount", this::serviceCount);
        pub("/pubClass/queryAllBanner", new ListRoute("banners", "=type:site", "=site"));
        pub("/pubClass/queryBannerById", byId("banners", -1));
        pub("/pubClass/randomAdvert", this::randomAdvert);
        pub("/pubClass/advertClick", this::advertClick);
        pub("/pubClass/entCustomInfo", byKey("enterprises", "entId", -1));
        mine("/pubClass/addCustomApply", add("customApplies", "提交成功"));
        pub("/pubClass/gyblInfomation", new ListRoute("gyblInfomation").key(null));
        pub("/pubClass/serviceClass", new ListRoute("serviceClasses"));

        // 收藏 (infoType: MyCollectActivity)
        mine("/collection/updateCollectionStatus", this::updateCollectionStatus);
        mine("/collection/findMyCollections", new ListRoute("collections").mine());
        mine("/collection/removeAllCollection", this::removeAllCollection);

        // 资讯列表与详情
        pub("/worknews/queryAllWorkNews", new ListRoute("workNews", "~title"));
        pub("/worknews/queryWorkNewsById", byId("workNews", 0));
        pub("/noticeFile/queryAllNoticeFile", new ListRoute("noticeFiles", "~title"));
        pub("/noticeFile/queryNoticeFileById", byId("noticeFiles", 1));
        pub("/productSales/queryAllProductSales", new ListRoute("productSales", "~title"));
        pub("/productSales/queryProductSalesById", byId("productSales", 18));
        pub("/declarationNotice/queryAllProjectNotice", new ListRoute("declarationNotices", "~title"));
        pub("/declarationNotice/queryDeclarationNoticeById", byId("declarationNotices", 2));
        pub("/projectShow/queryAllProjectShow", new ListRoute("projectShows", "~title"));
        pub("/projectShow/queryProjectShowById", byId("projectShows", 3));
        pub("/regulation/queryAllRegulation", new ListRoute("regulations", "~title"));
        pub("/regulation/queryRegulationById", byId("regulations", 5));
        pub("/blueprint/queryAllBlueprint", new ListRoute("blueprints", "~title"));
        pub("/blueprint/queryBlueprintById", byId("blueprints", 6));
        pub("/generalMessage/queryAllGeneralMessage", new ListRoute("generalMessages", "~title"));
        pub("/generalMessage/queryGeneralMessageById", byId("generalMessages", 7));
        pub("/policies/queryAllPoliciesByType", new ListRoute("policies", "=type", "~title"));
        pub("/policies/queryAllPolicyPapere_101", new ListRoute("policyPapers", "~title"));
        pub("/policies/queryPoliciesById", byId("policies,policyPapers", 9));
        pub("/iMInformation/queryAllIMInformation_101", new ListRoute("imInformation", "~title"));
        pub("/iMInformation/queryIMInformationById", byId("imInformation", 10));
        pub("/referenceMessage/queryAllReferenceMessage", new ListRoute("referenceMessages", "~title"));
        pub("/referenceMessage/queryReferenceMessageById", byId("referenceMessages", 15));
        pub("/referenceInfo/queryAllReferenceInfo_101", new ListRoute("referenceInfos", "~title", "=industryId"));
        pub("/referenceInfo/queryReferenceInfoById", byId("referenceInfos", 16));
        pub("/majorProject/queryAllChainProject_101", new ListRoute("majorProjects", "~title", "=industryId"));
        pub("/majorProject/queryAllMajorProject", new ListRoute("majorProjects", "~title", "=industryId"));
        pub("/majorProject/queryMajorProjectById", byId("majorProjects", 11));
        pub("/investmentNews/queryAllInvestmentNewsById_101", new ListRoute("investmentNews", "~title", "=industryId"));
        pub("/investmentNews/queryInvestmentNewsById", byId("investmentNews", -1));
        pub("/financialExpress/queryAllFinancialExpress", new ListRoute("financialExpress", "~title"));
        pub("/financialExpress/queryFinancialExpressById", byId("financialExpress", 12));
        pub("/financialProducts/queryAllFinancialProducts", new ListRoute("financialProducts", "~exploitingEntity"));
        pub("/financialProducts/queryFinancialProductsById", byId("financialProducts", -1));
        pub("/fundingModel/queryAllFundingModel", new ListRoute("fundingModels", "~projectName"));
        pub("/fundingModel/queryFundingModelById", byId("fundingModels", -1));
        pub("/countyIndustrial/queryAllCountyIndustrial", new ListRoute("countyIndustrials", "~countyName"));
        pub("/countyIndustrial/queryCountyIndustrialById", byId("countyIndustrials", 13));
        pub("/theParkTour/queryAllTheParkTour", new ListRoute("parkTours", "~countyName"));
        pub("/theParkTour/queryTheParkTourById", byId("parkTours", 14));
        pub("/CSTAD/queryAllCSTADs", new ListRoute("cstads", "~title"));
        pub("/CSTAD/queryCSTADById", byId("cstads", -1));
        pub("/enterpriseNeedDatabase/queryAllEnterpriseNeedDatabase", new ListRoute("needDatabase", "~title"));
        pub("/enterpriseNeedDatabase/queryEnterpriseNeedDatabaseById", byId("needDatabase", -1));
        pub("/industrialCCG/queryAll", new ListRoute("thinkTank", "~name", "=field", "=cityid", "=regionid"));
        pub("/industrialCCG/queryIndustrialCCGById", byId("thinkTank", -1));
        pub("/modelEnterprise/queryAllModelEnterprise_101", new ListRoute("modelEnterprises", "~title", "~entName"));
        pub("/modelEnterprise/queryModelEnterpriseById", byId("modelEnterprises", 8));
        pub("/standingBook/findStandingBookList", new ListRoute("standingBooks", "=industryId").key("standingList"));
        pub("/standingBook/selectStandingBookById", byId("standingBooks", -1));
        pub("/industry/queryMapLead", byKey("industries", "industryId", -1));
        // 产业现状: an industry without a write-up answers no result (the app shows its empty state)
        pub("/industryImacec/queryAllIndustryImacecById", r -> {
            JSONObject found = byKey("industries", "industryId", -1).handle(r);
            return found.getIntValue("status") == 1 ? found : ok("暂无数据", null);
        });
        pub("/business/queryAllPhotoSlide", new ListRoute("photoSlides", "~title"));
        pub("/business/queryAllBusinessByVideo", new ListRoute("videos", "~entName"));

        // 企业、商品、地图
        pub("/business/queryAllCorporateNews", new ListRoute("enterprises", "=IndustryId:industryId*", "~entName", "=reserved"));
        pub("/business/queryCorporateNewsById", byKey("enterprises", "entId", -1));
        pub("/business/queryAllServiceLogo", new ListRoute("enterprises", "=businessId:serviceClass", "~entName").key(null));
        pub("/business/entLocationList", new ListRoute("enterprises").key(null));
        pub("/business/findEntByName", new ListRoute("enterprises", "~entName"));
        pub("/productinfor/queryAllProductByEntId", new ListRoute("products", "=entId"));
        pub("/productinfor/queryAllProductinfor", new ListRoute("products", "~productName"));
        pub("/productinfor/queryProductinforById", byId("products", -1));

        // 工信报表
        pub("/report/orgList", new ListRoute("orgs", "~orgName").key(null));
        pub("/report/reportInfoByOrg", new ListRoute("reportInfos", "=orgId", "=monthStr").key("infoList"));

        // 我的：项目申报、消息
        mine("/projectReport/queryAllProjectReport", new ListRoute("projectReports", "=entCode").key(null));
        mine("/usernotify/queryAllNotify", new ListRoute("notifications").mine());

        // 百户联点
        mine("/entOperation/findList", new ListRoute("entOperations", "=entId").sortDesc("monthStr"));
        mine("/entOperation/findById", byId("entOperations", -1));
        mine("/entOperation/findLast", last(new ListRoute("entOperations", "=entId").sortDesc("monthStr")));
        mine("/entOperation/add", add("entOperations", "填报成功"));
        mine("/entOperation/update", update("entOperations", "修改成功"));

        // 企业监测
        mine("/monitor/isFocusEntprise", r -> ok("查询成功", isFocus(r.str("entId"))));
        mine("/monitor/findMonitorList", new ListRoute("monitors", "=entId").sortDesc("monthsStr"));
        mine("/monitor/findMonitorById", byId("monitors", -1));
        mine("/monitor/findLastMonitor", this::findLastMonitor);
        mine("/monitor/addMonitor_102", add("monitors", "填报成功"));
        mine("/monitor/addMonitor_101", add("monitors", "填报成功"));

        // 报名、订单、支付 (nothing here ever marks an order paid)
        pub("/entryInfo/queryEntryInfoById", byId("entryInfos", -1));
        mine("/entryInfo/addEntryRecord", this::addEntryRecord);
        mine("/payment/getEntryPayInfo", this::getEntryPayInfo);
        mine("/entryInfo/queryEntryRecord_101", new ListRoute("entryRecords").mine());
        mine("/entryInfo/cancelEntry", this::cancelEntry);
        mine("/entryInfo/deleteEntry", delete("entryRecords", "recordId", "删除成功"));

        // 收货地址
        mine("/address/queryMyAddress", new ListRoute("addresses").mine());
        mine("/address/addAddress", this::saveAddress);
        mine("/address/updateAddress", this::saveAddress);
        mine("/address/delAddress", delete("addresses", "id", "删除成功"));

        // 需求发布与表单
        pub("/enterprisedemands/queryAllEnterpriseDemands", new ListRoute("enterpriseDemands", "~entName"));
        mine("/enterprisedemands/queryEnterpriseDemandsById", byId("enterpriseDemands", -1));
        mine("/enterprisedemands/addEnterpriseDemands", add("enterpriseDemands", "提交成功", "status", "0"));
        pub("/businessNeeds/queryAllBusinessNeeds_101", new ListRoute("businessNeeds", "~entName:issuer"));
        pub("/businessNeeds/queryBusinessNeedsById", byId("businessNeeds", -1));
        mine("/businessNeeds/addBusinessNeeds", add("businessNeeds", "发布成功"));
        pub("/intelligentManufacturing/demandInformation/queryAllDemandInformation", new ListRoute("demandInformation", "~title"));
        pub("/intelligentManufacturing/demandInformation/queryDemandInformationById", byId("demandInformation", -1));
        mine("/formSubmission/addDemandInformation", add("demandInformation", "发布成功"));
        pub("/intelligentManufacturing/recruitmentInformation/queryAllRecruitmentInformation", new ListRoute("recruitmentInformation", "~station"));
        pub("/intelligentManufacturing/recruitmentInformation/queryRecruitmentInformationById", byId("recruitmentInformation", -1));
        mine("/formSubmission/addRecruitmentInformation", add("recruitmentInformation", "发布成功"));
        pub("/intelligentManufacturing/jobInformation/queryAllJobInformation", new ListRoute("jobInformation", "~station"));
        pub("/intelligentManufacturing/jobInformation/queryJobInformationById", byId("jobInformation", -1));
        mine("/formSubmission/addJobInformation", add("jobInformation", "发布成功"));
        mine("/financingNeeds/addFinancingNeeds", add("financingNeeds", "发布成功"));
    }

    private void pub(String path, Handler h) {
        routes.put(path, new Route(false, h));
    }

    private void mine(String path, Handler h) {
        routes.put(path, new Route(true, h));
    }

    // ---------------------------------------------------------------- generic operations

    /**
     * A list of one collection. Filters: "~param" substring, "=param" equality, ":field" when the
     * record field is named otherwise, a trailing "*" makes the value "0" mean all; an empty
     * parameter filters nothing. Pages when pageNo is sent (1-based, pageSize default 10).
     */
    private final class ListRoute implements Handler {
        private final String coll;
        private final String[] filters;
        private String key = "companies";
        private boolean mine;
        private String sortField;

        ListRoute(String coll, String... filters) {
            this.coll = coll;
            this.filters = filters;
        }

        /** The key of the array in result; null answers the bare array. */
        ListRoute key(String key) {
            this.key = key;
            return this;
        }

        /** Only the current user's records. */
        ListRoute mine() {
            this.mine = true;
            return this;
        }

        ListRoute sortDesc(String field) {
            this.sortField = field;
            return this;
        }

        List<JSONObject> select(Req r) {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject rec : store.all(coll)) {
                if (mine && !r.user.getString("id").equals(rec.getString("userId"))) {
                    continue;
                }
                if (matches(rec, r)) {
                    out.add(rec);
                }
            }
            if (sortField != null) {
                out.sort(Comparator.comparing((JSONObject rec) -> nz(rec.getString(sortField))).reversed());
            }
            return out;
        }

        private boolean matches(JSONObject rec, Req r) {
            for (String f : filters) {
                boolean like = f.charAt(0) == '~';
                boolean zeroAll = f.endsWith("*");
                String spec = f.substring(1, zeroAll ? f.length() - 1 : f.length());
                int colon = spec.indexOf(':');
                String param = colon < 0 ? spec : spec.substring(0, colon);
                String field = colon < 0 ? spec : spec.substring(colon + 1);
                String want = r.str(param);
                if (want.isEmpty() || (zeroAll && want.equals("0"))) {
                    continue;
                }
                String have = rec.getString(field);
                if (have == null || (like ? !have.contains(want) : !have.equals(want))) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public JSONObject handle(Req r) {
            List<JSONObject> out = select(r);
            if (!r.str("pageNo").isEmpty()) {
                int pageNo = Math.max(1, Integer.parseInt(r.str("pageNo")));
                int pageSize = r.str("pageSize").isEmpty() ? 10 : Integer.parseInt(r.str("pageSize"));
                int from = Math.min(out.size(), (pageNo - 1) * pageSize);
                out = out.subList(from, Math.min(out.size(), from + pageSize));
            }
            JSONArray arr = new JSONArray(new ArrayList<>(out));
            return ok("查询成功", key == null ? arr : new JSONObject(true).fluentPut(key, arr));
        }
    }

    private Handler byId(String colls, int infoType) {
        return byKey(colls, "id", infoType);
    }

    /** The record whose field equals the parameter of the same name, with isCollection. */
    private Handler byKey(String colls, String field, int infoType) {
        return r -> {
            String want = r.str(field);
            for (String coll : colls.split(",")) {
                JSONObject rec = store.find(coll, field, want);
                if (rec != null) {
                    JSONObject copy = new JSONObject(new LinkedHashMap<>(rec));
                    copy.put("isCollection", collected(r.user, infoType, rec.getString("id")) == null ? 0 : 1);
                    return ok("查询成功", copy);
                }
            }
            return fail("记录不存在");
        };
    }

    /** The first record of a sorted list (latest report of an enterprise). */
    private Handler last(ListRoute list) {
        return r -> {
            List<JSONObject> out = list.select(r);
            return out.isEmpty() ? fail("暂无记录") : ok("查询成功", out.get(0));
        };
    }

    /** Stores the parameters as a new record; defaults are key, value pairs for absent keys. */
    private Handler add(String coll, String msg, String... defaults) {
        return r -> {
            JSONObject rec = newRecord(r);
            for (int i = 0; i + 1 < defaults.length; i += 2) {
                if (rec.get(defaults[i]) == null) {
                    rec.put(defaults[i], defaults[i + 1]);
                }
            }
            store.all(coll).add(0, rec);
            return ok(msg, null);
        };
    }

    private Handler update(String coll, String msg) {
        return r -> {
            JSONObject rec = owned(coll, r.str("id"), r);
            if (rec == null) {
                return fail("记录不存在");
            }
            rec.putAll(r.p);
            rec.put("updateTime", System.currentTimeMillis());
            return ok(msg, null);
        };
    }

    private Handler delete(String coll, String idParam, String msg) {
        return r -> {
            JSONObject rec = owned(coll, r.str(idParam), r);
            if (rec == null) {
                return fail("记录不存在");
            }
            store.all(coll).remove(rec);
            return ok(msg, null);
        };
    }

    private JSONObject newRecord(Req r) {
        JSONObject rec = new JSONObject(true);
        rec.putAll(r.p);
        rec.put("id", store.newId());
        if (r.user != null) {
            rec.put("userId", r.user.getString("id"));
        }
        long now = System.currentTimeMillis();
        rec.put("createTime", now);
        rec.put("updateTime", now);
        return rec;
    }

    /** A record by id, unless it carries another user's userId. */
    private JSONObject owned(String coll, String id, Req r) {
        JSONObject rec = store.find(coll, "id", id);
        if (rec == null) {
            return null;
        }
        String owner = rec.getString("userId");
        if (owner != null && r.user != null && !owner.equals(r.user.getString("id"))) {
            return null;
        }
        return rec;
    }

    // ---------------------------------------------------------------- accounts

    private JSONObject login(Req r) {
        String account = r.str("entCode", "userName", "mobile");
        String password = r.str("passWord", "password");
        if (account.isEmpty() || password.isEmpty()) {
            return fail("请输入账号和密码");
        }
        for (JSONObject u : store.all("users")) {
            boolean named = account.equals(u.getString("entCode")) || account.equals(u.getString("mobile"))
                    || account.equals(u.getString("userName"));
            if (named && password.equals(u.getString("password"))) {
                return ok("登录成功", session(u));
            }
        }
        return fail("账号或密码错误");
    }

    private JSONObject phoneLogin(Req r) {
        String phone = r.str("userName", "mobile", "userMobile", "phone");
        JSONObject u = store.find("users", "mobile", phone);
        if (u == null) {
            return fail("该手机号未注册");
        }
        if (!store.checkCode(phone, r.str("code", "vcode"), "login")) {
            return fail("验证码错误");
        }
        store.useCode(phone, "login");
        return ok("登录成功", session(u));
    }

    /** The login result: the user record without its password, plus a new token. */
    private JSONObject session(JSONObject u) {
        JSONObject s = new JSONObject(true);
        s.put("jwtToken", store.issueToken(u.getString("id")));
        s.put("userId", u.getString("id"));
        for (String k : new String[]{"entId", "entName", "entCode", "realName", "mobile", "accountType", "entStatus", "userLogo"}) {
            s.put(k, nz(u.getString(k)));
        }
        return s;
    }

    /** Sends a code of the kind: registration needs a new phone, the others a registered one. */
    private Handler sms(String kind) {
        return r -> {
            String phone = r.str("userMobile", "mobile", "phone");
            if (phone.isEmpty()) {
                return fail("请输入手机号");
            }
            boolean known = store.find("users", "mobile", phone) != null;
            if (kind.equals("reg") && known) {
                return fail("该手机号已注册");
            }
            if (!kind.equals("reg") && !known) {
                return fail("该手机号未注册");
            }
            store.newCode(kind, phone);
            return ok("发送成功", null);
        };
    }

    /** Without a code it sends one; with a code it checks it (the code stays for /update_pwd). */
    private JSONObject confirmSmsCode(Req r) {
        String code = r.str("code", "vcode");
        if (code.isEmpty()) {
            return sms("confirm").handle(r);
        }
        String phone = r.str("phone", "userMobile", "mobile");
        if (!store.checkCode(phone, code, "forget", "confirm")) {
            return fail("验证码错误");
        }
        return ok("验证成功", null);
    }

    private JSONObject register(Req r) {
        String mobile = r.str("mobile", "userMobile");
        String password = r.str("password", "passWord");
        if (mobile.isEmpty() || password.isEmpty()) {
            return fail("请输入手机号和密码");
        }
        if (store.find("users", "mobile", mobile) != null) {
            return fail("该手机号已注册");
        }
        if (!store.checkCode(mobile, r.str("vcode", "code"), "reg")) {
            return fail("验证码错误");
        }
        store.useCode(mobile, "reg");
        JSONObject u = new JSONObject(true);
        u.put("id", store.newId());
        u.put("mobile", mobile);
        u.put("password", password);
        u.put("realName", r.str("realName"));
        u.put("entName", r.str("entName"));
        u.put("entCode", r.str("entCode"));
        u.put("accountType", r.str("accountType").isEmpty() ? "3" : r.str("accountType"));
        // an enterprise account joins the enterprise of its credit code, else starts uncertified
        JSONObject ent = r.str("entCode").isEmpty() ? null : store.find("enterprises", "entCode", r.str("entCode"));
        u.put("entId", ent != null ? ent.getString("entId") : r.str("entName").isEmpty() ? "" : store.newId());
        u.put("entStatus", ent != null ? "1" : "0");
        u.put("userLogo", "");
        u.put("createTime", System.currentTimeMillis());
        store.all("users").add(u);
        return ok("注册成功", null);
    }

    /**
     * 找回密码、修改密码: needs the phone's forget/confirm code. A logged-in user changes their
     * own password; without a token the phone names the user (forgotten password).
     */
    private JSONObject updatePwd(Req r) {
        JSONObject u = r.user;
        if (u == null && !r.token.isEmpty()) {
            return fail(SIGN_ERROR);
        }
        String phone = u != null ? u.getString("mobile") : r.str("phone", "userMobile", "mobile");
        if (u == null) {
            u = store.find("users", "mobile", phone);
        }
        if (u == null) {
            return fail("该手机号未注册");
        }
        if (!store.checkCode(phone, r.str("code", "vcode"), "forget", "confirm")) {
            return fail("验证码错误");
        }
        String oldPass = r.str("oldPass", "oldPassword", "oldPwd");
        if (!oldPass.isEmpty() && !oldPass.equals(u.getString("password"))) {
            return fail("原密码错误");
        }
        String newPass = r.str("newPass", "newPassword", "newPwd", "password");
        if (newPass.isEmpty()) {
            return fail("请输入新密码");
        }
        u.put("password", newPass);
        store.useCode(phone, "forget", "confirm");
        return ok("密码修改成功", null);
    }

    private JSONObject userLogout(Req r) {
        String id = r.user.getString("id");
        store.all("users").remove(r.user);
        store.dropTokens(id);
        return ok("注销成功", null);
    }

    private JSONObject updateHeadImg(Req r) {
        String path = r.str("headImg", "urlPath", "userLogo", "imgUrl", "path");
        if (path.isEmpty()) {
            return fail("请上传头像");
        }
        r.user.put("userLogo", path);
        return ok("修改头像成功", null);
    }

    /** X1: keeps the first file of the multipart body and answers its relative path. */
    private JSONObject uploadImage(Req r) {
        if (r.files.isEmpty()) {
            return fail("请选择文件");
        }
        Upload file = r.files.values().iterator().next();
        int dot = file.fileName.lastIndexOf('.');
        String ext = dot < 0 ? "" : file.fileName.substring(dot).replaceAll("[^.A-Za-z0-9]", "");
        String path = "upload/" + System.currentTimeMillis() + "_" + store.newId() + ext;
        store.uploads.put(path, file.data);
        return ok("上传成功", path);
    }

    // ---------------------------------------------------------------- app level

    private JSONObject queryVersin(Req r) {
        List<JSONObject> found = new ListRoute("appVersions", "=type").select(r);
        return found.isEmpty() ? fail("暂无版本信息") : ok("查询成功", found.get(0));
    }

    private JSONObject serviceCount(Req r) {
        int entUsers = 0;
        for (JSONObject u : store.all("users")) {
            entUsers += nz(u.getString("entId")).isEmpty() ? 0 : 1;
        }
        int services = 0;
        for (JSONObject e : store.all("enterprises")) {
            services += nz(e.getString("serviceClass")).isEmpty() ? 0 : 1;
        }
        JSONObject counts = new JSONObject(true);
        counts.put("userCount", String.valueOf(store.all("users").size()));
        counts.put("entUserCount", String.valueOf(entUsers));
        counts.put("serviceCount", String.valueOf(services));
        return ok("查询成功", counts);
    }

    private JSONObject randomAdvert(Req r) {
        List<JSONObject> ads = store.all("adverts");
        return ads.isEmpty() ? ok("暂无广告", null) : ok("查询成功", ads.get(random.nextInt(ads.size())));
    }

    private JSONObject advertClick(Req r) {
        JSONObject ad = store.find("adverts", "id", r.str("advertId"));
        if (ad == null) {
            return fail("广告不存在");
        }
        ad.put("clickNum", ad.getIntValue("clickNum") + 1);
        return ok("点击成功", null);
    }

    private String isFocus(String entId) {
        JSONObject ent = store.find("enterprises", "entId", entId);
        return ent == null || ent.getString("isFocus") == null ? "0" : ent.getString("isFocus");
    }

    private JSONObject findLastMonitor(Req r) {
        JSONObject answer = last(new ListRoute("monitors", "=entId").sortDesc("monthsStr")).handle(r);
        if (answer.get("result") != null) {
            JSONObject copy = new JSONObject(new LinkedHashMap<>(answer.getJSONObject("result")));
            copy.put("isFocusEnt", isFocus(r.str("entId")));
            answer.put("result", copy);
        }
        return answer;
    }

    // ---------------------------------------------------------------- collections

    /** The user's collection entry for an article (infoType < 0: any type), or null. */
    private JSONObject collected(JSONObject user, int infoType, String infoId) {
        if (user == null) {
            return null;
        }
        for (JSONObject c : store.all("collections")) {
            if (user.getString("id").equals(c.getString("userId")) && infoId.equals(c.getString("infoId"))
                    && (infoType < 0 || infoType == c.getIntValue("infoType"))) {
                return c;
            }
        }
        return null;
    }

    /** Toggles: collects the article, or removes it when already collected. */
    private JSONObject updateCollectionStatus(Req r) {
        int infoType = Integer.parseInt(r.str("infoType"));
        String infoId = r.str("infoId");
        JSONObject c = collected(r.user, infoType, infoId);
        if (c != null) {
            store.all("collections").remove(c);
            return ok("已取消收藏", new JSONObject().fluentPut("isCollection", 0));
        }
        JSONObject rec = newRecord(r);
        rec.put("infoType", infoType);
        store.all("collections").add(0, rec);
        return ok("已收藏", new JSONObject().fluentPut("isCollection", 1));
    }

    private JSONObject removeAllCollection(Req r) {
        String id = r.user.getString("id");
        store.all("collections").removeIf(c -> id.equals(c.getString("userId")));
        return ok("已清空", null);
    }

    // ---------------------------------------------------------------- orders

    /** 报名/下单: free entries are done at once; a paid one waits (status "0") for payment. */
    private JSONObject addEntryRecord(Req r) {
        JSONObject entry = store.find("entryInfos", "id", r.str("entryId"));
        if (entry == null) {
            return fail("报名信息不存在");
        }
        String detailName = "";
        JSONArray details = entry.getJSONArray("detailList");
        for (int i = 0; details != null && i < details.size(); i++) {
            if (r.str("entryDetailId").equals(details.getJSONObject(i).getString("id"))) {
                detailName = nz(details.getJSONObject(i).getString("name"));
            }
        }
        String amount = r.str("totalAmount");
        boolean toPay = !amount.isEmpty() && Double.parseDouble(amount) > 0;
        JSONObject rec = newRecord(r);
        rec.put("serialNo", "S" + System.currentTimeMillis() + rec.getString("id"));
        rec.put("title", nz(entry.getString("title")));
        rec.put("detailName", detailName);
        rec.put("entryType", nz(entry.getString("type")));
        rec.put("totalAmount", amount.isEmpty() ? "0" : amount);
        rec.put("num", r.str("num").isEmpty() ? "1" : r.str("num"));
        rec.put("deliverType", r.str("deliverType"));
        rec.put("status", toPay ? "0" : "1");
        rec.put("statusDesc", toPay ? "待支付" : "报名成功");
        rec.put("canReturn", "0");
        rec.put("returnStatus", "0");
        store.all("entryRecords").add(0, rec);
        if (!toPay) {
            return ok("报名成功", null);
        }
        JSONObject pay = new JSONObject(true);
        pay.put("serialNo", rec.getString("serialNo"));
        pay.put("totalAmount", rec.getString("totalAmount"));
        return ok("待支付", pay);
    }

    /** The pay request fields for an unpaid order of the user; the order stays unpaid. */
    private JSONObject getEntryPayInfo(Req r) {
        JSONObject order = null;
        for (JSONObject rec : store.all("entryRecords")) {
            if (r.str("serialNo").equals(rec.getString("serialNo")) && r.user.getString("id").equals(rec.getString("userId"))) {
                order = rec;
            }
        }
        if (order == null) {
            return fail("订单不存在");
        }
        if (!"0".equals(order.getString("status"))) {
            return fail("该订单无需支付");
        }
        JSONObject payment = store.object("payment");
        JSONObject req = new JSONObject(true);
        req.put("appid", nz(payment.getString("appid")));
        req.put("partnerid", nz(payment.getString("partnerid")));
        req.put("prepayid", "prepay" + store.randomHex(12));
        req.put("noncestr", store.randomHex(16));
        req.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        req.put("package", "Sign=WXPay");
        StringBuilder text = new StringBuilder();
        for (String k : new String[]{"appid", "noncestr", "package", "partnerid", "prepayid", "timestamp"}) {
            text.append(text.length() == 0 ? "" : "&").append(k).append('=').append(req.getString(k));
        }
        req.put("sign", md5(text.toString()));
        return ok("查询成功", req);
    }

    private JSONObject cancelEntry(Req r) {
        JSONObject rec = owned("entryRecords", r.str("recordId", "id"), r);
        if (rec == null) {
            return fail("订单不存在");
        }
        rec.put("status", "2");
        rec.put("statusDesc", "已取消");
        rec.put("updateTime", System.currentTimeMillis());
        return ok("已取消订单", null);
    }

    // ---------------------------------------------------------------- addresses

    /** Adds (no id) or updates (id) an address; a default one clears the user's other defaults. */
    private JSONObject saveAddress(Req r) {
        JSONObject rec;
        if (r.str("id").isEmpty()) {
            rec = newRecord(r);
            store.all("addresses").add(0, rec);
        } else {
            rec = owned("addresses", r.str("id"), r);
            if (rec == null) {
                return fail("地址不存在");
            }
            rec.putAll(r.p);
            rec.put("updateTime", System.currentTimeMillis());
        }
        int isDefault = "1".equals(r.str("isDefault")) ? 1 : 0;
        rec.put("isDefault", isDefault);
        if (isDefault == 1) {
            for (JSONObject a : store.all("addresses")) {
                if (a != rec && r.user.getString("id").equals(a.getString("userId"))) {
                    a.put("isDefault", 0);
                }
            }
        }
        return ok("保存成功", null);
    }

    // ---------------------------------------------------------------- answers

    static JSONObject ok(String msg, Object result) {
        JSONObject o = new JSONObject(true);
        o.put("status", 1);
        o.put("msg", msg);
        if (result != null) {
            o.put("result", result);
        }
        return o;
    }

    static JSONObject fail(String msg) {
        JSONObject o = new JSONObject(true);
        o.put("status", 0);
        o.put("msg", msg);
        return o;
    }

    private static String nz(String s) {
        return s == null ? "" : s;
    }

    private static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02X", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
