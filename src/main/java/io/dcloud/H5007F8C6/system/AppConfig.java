package io.dcloud.H5007F8C6.system;

/**
 * These are endpoint addresses for the server API. All of them are built from BASE_URL, so moving
 * the host or API root takes one setting (the system property csgx.base.url) or one edit of its
 * default.
 */
public class AppConfig {

    /**
     * Read once, when AppConfig is first used, from the system property csgx.base.url; the given
     * address is the default. This has no trailing slash, and every path below begins with "/", so
     * LOGIN becomes ".../portal_api/login". A value with a trailing slash would put "//" into every
     * address.
     */
    public static final String BASE_URL = System.getProperty("csgx.base.url", "https://www.portal.example/portal_api");

    /**
     * Read once from the system property csgx.image.url; the given address is the default. Unlike
     * BASE_URL, this ends with "/" (a value given in the setting must too), so a relative path
     * joined to it must not begin with a slash, or the result holds "//".
     */
    public static final String BASE_IMAGE_URL = System.getProperty("csgx.image.url", "https://static.portal.example/");

    /**
     * Interface fields are implicitly public, static and final. BASE_URL comes from a setting, so
     * these are not compile-time constants: each is computed once, when UrlMethod is first used,
     * and a changed setting takes effect in a new process, without recompiling the callers.
     */
    public interface UrlMethod {
        /**
         * Each path must match a server route exactly, including case, spelling and any numeric
         * suffix. Keep every segment exactly as written.
         */
        String LOGIN = BASE_URL + "/login";
        String REGISTER = BASE_URL + "/register";
        String UPDATE_PWD = BASE_URL + "/update_pwd";//找回密码、修改密码
        String UPDATE_USER_PWD = BASE_URL + "/update_user_pwd";//修改用户密码
        /**
         * The head-image upload, GET_HEAD_IMG and USER_LOGOUT all sit under /logVisit/, while
         * UPLOAD_IMAGE does not.
         */
        String UPDATE_HEAD_IMG = BASE_URL + "/logVisit/update_headImg";//上传头像
        String UPLOAD_IMAGE = BASE_URL + "/uploadImage";//上传图片
        String USER_LOGOUT = BASE_URL + "/logVisit/userLogout";//用户退出
        /**
         * This shares the /collection/ root with FIND_MY_COLLECTIONS and UPDATE_COLLECTION_STATUS.
         * Going by its path, it removes every entry rather than one.
         */
        String CLEAR_COLLECTION = BASE_URL + "/collection/removeAllCollection";//清空浏览、下载
        String QUERY_ALL_SERVICE_LOGO = BASE_URL + "/business/queryAllServiceLogo";// 首页图标导航
        String QUERY_ALL_PHOTO_SLIDE = BASE_URL + "/business/queryAllPhotoSlide";//首页滚动视频

        //企业登记
        String QUERY_ALL_CHAIN_PROJECT = BASE_URL + "/majorProject/queryAllChainProject_101";//企业名录搜索
        /**
         * The _101 suffix is part of the route string. Removing it gives a different path from the
         * one this constant addresses.
         */
        String QUERY_ALL_BUSINESS_NEEDS_101 = BASE_URL + "/businessNeeds/queryAllBusinessNeeds_101";//企业名录搜索
        String QUERY_BUSINESS_NEEDS_BY_ID = BASE_URL + "/businessNeeds/queryBusinessNeedsById";//根据ID查询入驻需求
        String QUERY_ENTERPRISE_NEED_DATABASE_BY_ID = BASE_URL + "/enterpriseNeedDatabase/queryEnterpriseNeedDatabaseById";//**** 根据ID查询企业需求信息库
        String ORG_LIST = BASE_URL + "/report/orgList";//职能部门
        String GYBL_INFOMATION = BASE_URL + "/pubClass/gyblInfomation";//工业帮扶状态检索
        String ENT_LOCATION_LIST = BASE_URL + "/business/entLocationList";//企业位置列表

        //工业企业新增或删除
        String QUERY_ENTRY_RECORD = BASE_URL + "/entryInfo/queryEntryRecord_101";//查询入驻单信息
        String ADD_ENTRY_RECORD = BASE_URL + "/entryInfo/addEntryRecord";//新增入驻单
        String DELETE_ENTRY = BASE_URL + "/entryInfo/deleteEntry";//删除入单
        String CANCEL_ENTRY = BASE_URL + "/entryInfo/cancelEntry";//撤销入驻
        String GET_ENTRY_PAY_INFO = BASE_URL + "/payment/getEntryPayInfo";//查询驻地缴费
        String QUERY_ENTRY_INFO_BY_ID = BASE_URL + "/entryInfo/queryEntryInfoById";//查询驻地信息
        String FIND_LIST = BASE_URL + "/entOperation/findList";//工业企业信息列表-登陆用户
        String FIND_BY_ID = BASE_URL + "/entOperation/findById";//企业新增办理 根据id查询新增企业信息
        String FIND_LAST = BASE_URL + "/entOperation/findLast";//企业新增办理 企业新增最新记录
        String BAI_HU_ADD = BASE_URL + "/entOperation/add";//个体工商户新增
        String BAI_HU_UPDATE = BASE_URL + "/entOperation/update";//个体工商户edit

        //公共
        String REPORT_INFO_BY_ORG = BASE_URL + "/report/reportInfoByOrg";//招商季度工作总结
        String FIND_MY_COLLECTIONS = BASE_URL + "/collection/findMyCollections";// 我的收藏/我的浏览/我的下载
        String UPDATE_COLLECTION_STATUS = BASE_URL + "/collection/updateCollectionStatus";// 收藏、取消收藏
        String QUERY_VERSIN = BASE_URL + "/appVersion/queryVersin";
        String GET_USERENT_SERVICE_COUNT = BASE_URL + "/pubClass/getUserEntServiceCount";//判断用户是否开通服务或是功能(0否1是)
        String ENT_CUSTOM_INFO = BASE_URL + "/pubClass/entCustomInfo";
        String ADD_CUSTOM_APPLY = BASE_URL + "/pubClass/addCustomApply";//添加意见反馈
        String BANNER_LIST = BASE_URL + "/pubClass/queryAllBanner";//banner广告列表
        String ADVERT_CLICK = BASE_URL + "/pubClass/advertClick";//广告点击
        String IS_FOCUS_ENTPRISE = BASE_URL + "/monitor/isFocusEntprise";//是否关注企业
        String LOGIN_SMS_CODE = BASE_URL + "/login_sms_code";//获取登陆短信验证码
        String PHONE_LOGIN = BASE_URL + "/phoneLogin";//手机号短信验证码登录
        String CONFIRM_SMS_CODE = BASE_URL + "/confirm_sms_code";//修改密码短信验证码	传手机号码，sessionId验证码都为空时发送短信验证码，传手机号码，sessionId，验证码时，验证是否正确，正确返回token请求头，在修改密码接口中传此参数
        String FORGET_SMS_CODE = BASE_URL + "/forget_sms_code";//忘记密码获取短信验证码	传手机号码和sessionId都为空时发送短信验证码，传手机号码和sessionId时，验证是否正确，正确返回token请求头，在修改密码接口中传此参数
        String REG_SMS_CODE = BASE_URL + "/reg_sms_code";//获取注册短信验证码
        String QUERY_MAP_LEAD = BASE_URL + "/industry/queryMapLead";//产业导图企业引力接口

        //需求发布
        String ADD_ENTERPRISE_DEMANDS = BASE_URL + "/enterprisedemands/addEnterpriseDemands";//企业需求新增
        String ADD_BUSINESS_NEEDS = BASE_URL + "/businessNeeds/addBusinessNeeds";//我要入驻发布
        String ADD_FINANCING_NEEDS = BASE_URL + "/financingNeeds/addFinancingNeeds";//企业投融资发布
        String QUERY_ALL_BUSINESS_BY_VIDEO = BASE_URL + "/business/queryAllBusinessByVideo";//视频大会申报
        //服务分类
        String ADD_DEMAND_INFORMATION = BASE_URL + "/formSubmission/addDemandInformation";// 普工用工信息 录入
        String ADD_JOB_INFORMATION = BASE_URL + "/formSubmission/addJobInformation";// 岗位信息录入
        String ADD_RECRUITMENT_INFORMATION = BASE_URL + "/formSubmission/addRecruitmentInformation";// 招工信息录入
        //安全环保
        String QUERY_ALL_CSTADS = BASE_URL + "/CSTAD/queryAllCSTADs";// 安全培训任务列表
        String QUERY_CSTAD_BY_ID = BASE_URL + "/CSTAD/queryCSTADById";// 安全培训任务信息
        //工作信息查询
        String QUERY_ALL_NOTIFY = BASE_URL + "/usernotify/queryAllNotify";//消息通知列表
        //*****************  校验码接口  ******************//
        String FIND_STANDING_BOOK_LIST = BASE_URL + "/standingBook/findStandingBookList"; // 我的校验码 -- 列表
        String SELECT_STANDING_BOOK_BY_ID = BASE_URL + "/standingBook/selectStandingBookById"; // 我的校验码 -- 校验码详情
        //企业监测路由
        String ADD_MONITOR = BASE_URL + "/monitor/addMonitor_101";//工业企业新增监测
        String FIND_MONITOR_LIST = BASE_URL + "/monitor/findMonitorList";//企业的无忧公办数据
        String FIND_MONITOR_BY_ID = BASE_URL + "/monitor/findMonitorById";//无忧公办具体信息
        String FIND_LAST_MONITOR = BASE_URL + "/monitor/findLastMonitor";// 查询最后修改的新增监测
        /**
         * ADD_MONITOR and NEW_ADD_MONITOR differ only in their _101 and _102 suffixes. They are
         * separate routes, so swapping the constants sends the request to the other route.
         */
        String NEW_ADD_MONITOR = BASE_URL + "/monitor/addMonitor_102";//新增监测申报
        //项目申报
        String GET_HEAD_IMG = BASE_URL + "/logVisit/getHeadImg";//获取头像
        String QUERY_ALL_GENERAL_MESSAGE = BASE_URL + "/generalMessage/queryAllGeneralMessage";    // 综合信息列表
        /**
         * These paths carry an extra /intelligentManufacturing/ prefix. The job and recruitment
         * list and by-ID entries share it, but the matching add routes sit under /formSubmission/
         * instead.
         */
        String QUERY_ALL_DEMAND_INFORMATION = BASE_URL + "/intelligentManufacturing/demandInformation/queryAllDemandInformation";// 普工用工信息列表
        String QUERY_ALL_JOB_INFORMATION = BASE_URL + "/intelligentManufacturing/jobInformation/queryAllJobInformation";// 岗位信息信息列表
        String QUERY_ALL_IM_INFORMATION_101 = BASE_URL + "/iMInformation/queryAllIMInformation_101";// 信息化和联网项目管理列表
        String QUERY_ALL_RECRUITMENT_INFORMATION = BASE_URL + "/intelligentManufacturing/recruitmentInformation/queryAllRecruitmentInformation";// 招工信息列表
        String QUERY_ALL_POLICY_PAPERE_101 = BASE_URL + "/policies/queryAllPolicyPapere_101";// 中心内部文件列表
        String QUERY_ALL_PROJECT_REPORT = BASE_URL + "/projectReport/queryAllProjectReport";// 项目申报列表
        String QUERY_PROJECT_SHOW_BY_ID = BASE_URL + "/projectShow/queryProjectShowById";//根据id查询项目申报展示详情
        String QUERY_IM_INFORMATION_BY_ID = BASE_URL + "/iMInformation/queryIMInformationById";//通过id查询信息化和联网项目管理详情
        String QUERY_DEMAND_INFORMATION_BY_ID = BASE_URL + "/intelligentManufacturing/demandInformation/queryDemandInformationById";//通过id查询普工用工信息
        String QUERY_JOB_INFORMATION_BY_ID = BASE_URL + "/intelligentManufacturing/jobInformation/queryJobInformationById";//通过id查询岗位信息详情
        String QUERY_RECRUITMENT_INFORMATION_BY_ID = BASE_URL + "/intelligentManufacturing/recruitmentInformation/queryRecruitmentInformationById";//招工信息详情
        String QUERY_POLICIES_BY_ID = BASE_URL + "/policies/queryPoliciesById";//根据ID查询单个政策信息
        //工信动态
        String QUERY_MAJOR_PROJECT_BY_ID = BASE_URL + "/majorProject/queryMajorProjectById";//根据ID查询重点工程
        String QUERY_COUNTY_INDUSTRIAL_BY_ID = BASE_URL + "/countyIndustrial/queryCountyIndustrialById";//根据ID查询县域产业
        String query_All_Policies_By_Type = BASE_URL + "/policies/queryAllPoliciesByType";// 政策文件/管理法规列表
        String QUERY_ALL_REGULATION = BASE_URL + "/regulation/queryAllRegulation";//管理法规列表
        String QUERY_REGULATION_BY_ID = BASE_URL + "/regulation/queryRegulationById";//通过id查询管理法规信息
        String QUERY_BANNER_BY_ID = BASE_URL + "/pubClass/queryBannerById";//根据ID查询广告信息
        String QUERY_WORK_NEWS_BY_ID = BASE_URL + "/worknews/queryWorkNewsById";// 根据ID查询工信态势
        String QUERY_PRODUCT_SALES_BY_ID = BASE_URL + "/productSales/queryProductSalesById";//根据ID查询经济运行数据
        String RANDOM_ADVERT = BASE_URL + "/pubClass/randomAdvert";//随机获取广告
        String QUERY_MODEL_ENTERPRISE_BY_ID = BASE_URL + "/modelEnterprise/queryModelEnterpriseById";//根据ID查询示范企业
        String QUERY_INDUSTRIAL_CCG_BY_ID = BASE_URL + "/industrialCCG/queryIndustrialCCGById";//根据ID查询县域产业链
        String QUERY_ENTERPRISE_DEMANDS_BY_ID = BASE_URL + "/enterprisedemands/queryEnterpriseDemandsById";//根据ID查询企业需求
        String QUERY_FINANCIAL_PRODUCTS_BY_ID = BASE_URL + "/financialProducts/queryFinancialProductsById";//根据ID查询金融产品
        String QUERY_ALL_FINANCIAL_PRODUCTS = BASE_URL + "/financialProducts/queryAllFinancialProducts";//查询所有金融产品
        String QUERY_GENERAL_MESSAGE_BY_ID = BASE_URL + "/generalMessage/queryGeneralMessageById";// 根据ID分页查询所有(外部)综合信息发布
        String QUERY_ALL_REFERENCE_MESSAGE = BASE_URL + "/referenceMessage/queryAllReferenceMessage";// 参考信息列表
        String QUERY_REFERENCE_MESSAGE_BY_ID = BASE_URL + "/referenceMessage/queryReferenceMessageById";// 根据ID查询所有(外部)参考信息发布
        String QUERY_NOTICE_FILE_BY_ID = BASE_URL + "/noticeFile/queryNoticeFileById";// 根据ID分页查询所有(外部)通知文件管理
        String QUERY_REFERENCE_INFO_BY_ID = BASE_URL + "/referenceInfo/queryReferenceInfoById";// 根据ID 信息化和互联网项目管理（企业）
        String QUERY_CORPORATE_NEWS_BY_ID = BASE_URL + "/business/queryCorporateNewsById";// 根据ID查询协会分会新闻
        /**
         * This shares the /investmentNews/ root with QUERY_INVESTMENT_NEWS_BY_ID but is a separate
         * route with its own _101 suffix. Keep the two apart.
         */
        String QUERY_ALL_INVESTMENT_NEWS_BY_ID_101 = BASE_URL + "/investmentNews/queryAllInvestmentNewsById_101";//根据ID查询招商动态（数智长盛）
        String QUERY_INVESTMENT_NEWS_BY_ID = BASE_URL + "/investmentNews/queryInvestmentNewsById";//根据ID查询招商动态
        //企业资源库
        String QUERY_ALL_ENTERPRISE_NEED_DATABASE = BASE_URL + "/enterpriseNeedDatabase/queryAllEnterpriseNeedDatabase";//查询企业需求信息库
        String QUERY_ALL_INDUSTRY_IMACEC_BY_ID = BASE_URL + "/industryImacec/queryAllIndustryImacecById";//根据运行团队ID 分页查询所有运行团队信息
        String QUERY_ALL_ENTERPRISE_DEMANDS = BASE_URL + "/enterprisedemands/queryAllEnterpriseDemands";// 企业需求列表
        String QUERY_ALL_CORPORATE_NEWS = BASE_URL + "/business/queryAllCorporateNews";// 协会分会新闻列表
        String QUERY_ALL_WORK_NEWS = BASE_URL + "/worknews/queryAllWorkNews";// 工信态势列表
        String QUERY_ALL_MODEL_ENTER_PRISE_101 = BASE_URL + "/modelEnterprise/queryAllModelEnterprise_101";// 数字化示范企业列表
        String QUERY_ALL_COUNTY_INDUSTRIAL = BASE_URL + "/countyIndustrial/queryAllCountyIndustrial";// 县域产业列表
        String QUERY_ALL_THE_PARK_TOUR = BASE_URL + "/theParkTour/queryAllTheParkTour";// 园区风光列表
        String QUERY_THE_PARK_TOUR_BY_ID = BASE_URL + "/theParkTour/queryTheParkTourById";// 根据ID查询园区风光
        /**
         * Despite the generic name, this path lists only under /industrialCCG/. Its by-ID
         * companion is QUERY_INDUSTRIAL_CCG_BY_ID.
         */
        String QUERY_ALL = BASE_URL + "/industrialCCG/queryAll";//县域产业链信息列表
        String QUERY_ALL_MAJOR_PROJECT = BASE_URL + "/majorProject/queryAllMajorProject";//重点工程列表
        String QUERY_ALL_PROJECT_SHOW = BASE_URL + "/projectShow/queryAllProjectShow";// 项目申报信息
        String QUERY_ALL_BLUEPRINT = BASE_URL + "/blueprint/queryAllBlueprint";//招商中心蓝图列表
        String QUERY_BLUEPRINT_BY_ID = BASE_URL + "/blueprint/queryBlueprintById";//根据ID查询招商中心蓝图
        String QUERY_DECLARATION_NOTICE_BY_ID = BASE_URL + "/declarationNotice/queryDeclarationNoticeById";//根据ID获得项目申报通知
        /**
         * This sits under /pubClass/ with the banner, advert and custom-apply routes, although it
         * is listed with the resource-library entries.
         */
        String SERVICE_CLASS = BASE_URL + "/pubClass/serviceClass";//服务分类
        //地址
        String ADD_ADDRESS = BASE_URL + "/address/addAddress";//新增地址
        String UPDATE_ADDRESS = BASE_URL + "/address/updateAddress";//更新地址
        String QUERY_MY_ADDRESS = BASE_URL + "/address/queryMyAddress";//查询个人用户地址
        String DEL_ADDRESS = BASE_URL + "/address/delAddress";//删除地址
        //服务查询
        String find_Ent_By_Name = BASE_URL + "/business/findEntByName";//根据企业名称查询
        String query_All_Product_Sales = BASE_URL + "/productSales/queryAllProductSales";// 经济运行列表
        String QUERY_ALL_PRODUCT_INFOR = BASE_URL + "/productinfor/queryAllProductinfor";//商品列表
        String QUERY_ALL_REFERENCE_INFO = BASE_URL + "/referenceInfo/queryAllReferenceInfo_101";// 信息化和互联网项目管理（企业）列表
        String QUERY_ALL_FINANCIAL_EXPRESS = BASE_URL + "/financialExpress/queryAllFinancialExpress";//查询所有金融快讯
        String QUERY_FINANCIAL_EXPRESS_BY_ID = BASE_URL + "/financialExpress/queryFinancialExpressById";//根据ID查询金融快讯
        String QUERY_ALL_FUNDING_MODEL = BASE_URL + "/fundingModel/queryAllFundingModel";//查询所有投融资模式
        String QUERY_FUNDING_MODEL_BY_ID = BASE_URL + "/fundingModel/queryFundingModelById";//根据id查询投融资模式
        String QUERY_PRODUCTINFOR_BY_ID = BASE_URL + "/productinfor/queryProductinforById";//根据ID分页查询所有商品信息
        String QUERY_ALL_PRODUCT_BY_ENT_ID = BASE_URL + "/productinfor/queryAllProductByEntId";//根据企业id查询商品
        String QUERY_ALL_NOTICE_FILE = BASE_URL + "/noticeFile/queryAllNoticeFile";// 通知文件管理列表
        String QUERY_ALL_PROJECT_NOTICE = BASE_URL + "/declarationNotice/queryAllProjectNotice";//查询所有项目申报通知
    }
}
