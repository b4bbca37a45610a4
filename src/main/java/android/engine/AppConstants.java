/*
 * Holds the engine's shared state in mutable static fields. This covers the host app's context,
 * banner and cross-promotion bitmaps, string vectors describing promoted apps, server response
 * flags and ad settings that start as "NA". initURLs is an instance method, yet it mostly writes
 * static fields: it builds every server link from an EngineIO and a Config made on the given
 * context, then allocates the vectors fresh. Callers must run initURLs before reading those links
 * or adding to the vectors, which stay null until then. reInitializeDetails puts the sixteen
 * ad-configuration strings back to "NA" and leaves the links and vectors untouched.
 */
package android.engine;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.util.Vector;

/**
 * A class containing information about the application in which engine
 * library is included.
 * */
public class AppConstants {
	
	/** Value used while a detail is not available */
	private static final String NOT_AVAILABLE = "NA";
	
	/** Stores application's context */
    public static Context context;

	/** Variables to store screen details */
	static int width = 480;
	/**
	 * Instance field, so each AppConstants object has its own copy, unlike the static width above.
	 */
	int height;
	
	public static long installtionTime;
	
	/** Variables to store top and bottom banner*/
	static public Bitmap top_add, bottom_add;
	/**
	 * Both start as the literal "default" rather than "NA", so a check for "NA" will not treat
	 * them as unset.
	 */
	static public String upper_add = "default", lower_add = "default";
	
	/** Flag telling whether the app has been purchased*/
	static public boolean appPurchased = false;
	

	/**
	 * Set by initURLs and kept on the instance; it is the only Config this class creates.
	 */
	Config config;
	
	/**
	 * Null until initURLs allocates them empty.
	 */
	static public Vector<String>appName,appLogo,appDesc,appBuy;
	/**
	 * Allocated in the same initURLs step as the vectors above, so both sets are replaced
	 * together.
	 */
	static public Vector<String>tempAppName,tempAppLogo,tempAppDesc,tempAppBuy;
	
	/**
	 * appMsg and tempAppMsg follow the same rule: null before initURLs, new and empty after each
	 * call.
	 */
	static public Vector<String>appMsg;
	static public Vector<String>tempAppMsg;
	
	

	/**
	 * Sets all sixteen ad-configuration strings declared further down back to "NA", the value they
	 * start with. It leaves fullAdsEnabled, bannerUID and the other "NA" fields, the links and the
	 * vectors as they are. A field added to the ad-configuration block needs a line here too, or
	 * it keeps its old value after a reset.
	 */
	static public void reInitializeDetails(){
		ADS_STARTDAY = NOT_AVAILABLE;
		REMOVE_TXT =NOT_AVAILABLE;
		REMOVE_URL=NOT_AVAILABLE;
		ADS_REVIEW=NOT_AVAILABLE;
		ADS_BUY=NOT_AVAILABLE;
		ADS_MORE=NOT_AVAILABLE;
		REVIEW_TXT=NOT_AVAILABLE;
		REVIEW_URL=NOT_AVAILABLE;
		BUY_TXT=NOT_AVAILABLE;
		BUY_URL=NOT_AVAILABLE;
		MORE_TXT=NOT_AVAILABLE;
		MORE_URL=NOT_AVAILABLE;
		VERSION_TXT=NOT_AVAILABLE;
		VERSION_URL=NOT_AVAILABLE;
		VERSION_CHECK_TIME=NOT_AVAILABLE;
		VERSION_NO = NOT_AVAILABLE;
		
	}
		
	
	/* Url's */
	
	public static String upperAddRedirectionUrl, lowerAddRedirectionUrl;
	/**
	 * Set by initURLs to one of two fixed addresses, chosen by the DUC.
	 */
	public static String default_migital_adds_Url;
	/**
	 * Built by initURLs from AdsHostIP as it stands at that moment.
	 */
	public static String add_request_url;
	/**
	 * For any DUC other than A610 this is the same string as free_apps_url.
	 */
	public static String more_cp_apps;

	
	
	/**
	 * Fixed message text; nothing in this class changes it.
	 */
	public static String featurePrompt = "This Feature is available in Full Version only!";

	
	/** Free App related variables */
	public static Vector<String> Src, Link,Id;
	public static String iconImageFile;
	public static String screenShot1File, screenShot2File;
	public static String free_apps_url, freeAppButtonText, freeAppButtonImageLink;
	public static Drawable freeAppImage;
	public static String freeAppImageFile = "freeAppImage.png";
	public static String linkToHit;
	public static String linkToHitUpper = "";
	public static String linkToHitLower = "";
	public static String updatedFileName = "Scheduler.apk";
	
	/** List of URL_Links  */
	public static String URL = "htt://maps1.vendor-one.example/V4/Services/android.php?wsdl";
	public static String tag = "NewAdsEngine";
	
	
	
	/** Default banner and cross promotion images */
	public static Bitmap default_top;
	public static Bitmap default_Bottom;
	public static Bitmap default_full;
	/**
	 * Ten separate bitmap slots, independent of the crossPromotionBmps vector.
	 */
	public static Bitmap bmp1,bmp2,bmp3,bmp4,bmp5,bmp6,bmp7,bmp8,bmp9,bmp10;
	/**
	 * Allocated empty on each initURLs call, so bitmaps added earlier are no longer in it.
	 */
	public static Vector<Bitmap> crossPromotionBmps;
	public static Vector<Bitmap> tempCrossPromotionBmps;
	public static String crossPromotionXML;
	/**
	 * Starts at 0 until assigned.
	 */
	public static int moreAppAddCount;
	public static String addsPositions;
	public static String addsXml;
	
	
	
	
	/**
	 * Primary set; only this set has a config-testing link and a billing link. All links are null
	 * until initURLs runs.
	 */
	public static String primaryMasterLink,primaryCrossPromotionLink,primaryCheckURLVersionLink,primaryConfigTestingLink,primaryTestingPasswordUrl;
	public static String primaryCheckPriceUrl,primaryBangoBillingLink,primaryFeedBackLink,primaryAddsInfoFetchingUrl,primaryBannerFetchingLink;
	
	/**
	 * Secondary set, built in initURLs; it has no config-testing or billing link.
	 */
	public static String secondaryMasterLink,secondaryCrossPromotionLink,secondaryCheckURLVersionLink,secondaryTestingPasswordUrl;
	public static String secondaryCheckPriceUrl,secondaryFeedBackLink,secondaryAddsInfoFetchingUrl,secondaryBannerFetchingLink;

	
	/**
	 * Third set, with the same members as the secondary set.
	 */
	public static String thirdMasterLink,thirdCrossPromotionLink,thirdCheckURLVersionLink,thirdTestingPasswordUrl;
	public static String thirdCheckPriceUrl,thirdFeedBackLink,thirdAddsInfoFetchingUrl,thirdBannerFetchingLink;

	
	
	/**Response fetched from master link*/
	public static String masterResponse;
	
	
	/**Flag to inform app if cross Promotion information recieved*/
	public static boolean crossPromotionInfoRecieved = false;
	
	/**Flag to enable engine's testing purpose*/
	public static boolean testing = false;
	
	
	/**
	 * These flags are kept as strings such as "1" or "NA", not booleans, so checks must compare
	 * text. fullAdsEnableExit, shouldReportError and waitTimer start at "1" instead of "NA".
	 */
	public static String fullAdsEnabled = NOT_AVAILABLE;
	public static String fullAdsEnableEntry = NOT_AVAILABLE;
	public static String fullAdsEnableExit = "1";
	public static String shouldReportError = "1";
	public static String waitTimer = "1";
	public static String bannerUID = NOT_AVAILABLE;
	public static String bannerTime = NOT_AVAILABLE;
	public static String broadDetail = NOT_AVAILABLE;
	public static String fullUID  = NOT_AVAILABLE;
	public static String notificationStatus  = NOT_AVAILABLE;
	/**
	 * A real boolean defaulting to true, unlike the string flags above.
	 */
	public static boolean showExitAds = true;
	
	/**
	 * Host used for add_request_url. It must be changed before initURLs for the new value to reach
	 * that link.
	 */
	public static String AdsHostIP = "maps.vendor-one.example";
	public static String upperAdsID = "1";
	public static String lowerAdsID = "1";
	/**
	 * Instance field holding a template of three identical Record entries. Each entry names an
	 * app, an icon, a short and long description, a screenshot and a buy link.
	 */
	String upgradedXMLFile = "<Root><Record><AppName>Application name</AppName><AppIcon>AppIconLink</AppIcon><SmallDesc>Text<SmallDesc><LongDesc>Text<LongDesc><SreenShot>Link for screenshot of app</SreenShot><AppBuyLink>Link to buy app</AppBuyLink></Record><Record><AppName>Application name</AppName><AppIcon>AppIconLink</AppIcon><SmallDesc>Text<SmallDesc><LongDesc>Text<LongDesc><SreenShot>Link for screenshot of app</SreenShot><AppBuyLink>Link to buy app</AppBuyLink></Record><Record><AppName>Application name</AppName><AppIcon>AppIconLink</AppIcon><SmallDesc>Text<SmallDesc><LongDesc>Text<LongDesc><SreenShot>Link for screenshot of app</SreenShot><AppBuyLink>Link to buy app</AppBuyLink></Record></Root>";
	/**
	 * Null until initURLs allocates them empty.
	 */
	public static Vector<String>AppName,AppIcon,SmallDesc,LongDesc,SreenShot1,SreenShot2;
	/**
	 * Stored as text, starting at "1".
	 */
	public static String sessionTime = "1";

	
	/** Upgrade related variables */
	public static int totalUpgradedApp;
	/**
	 * These upgrade and authorization values have no initializer, so they start as null, not "NA".
	 */
	public static String isBuyAppEnable;
	public static String isFreeAppEnable;
	public static String forceUpdateLinkToDownload;
	public static String isUpgradedVirsionAvl;
	public static String isForceUpdateEnable;
	public static String isAppRestricted;
	public static String upgradeInfoLink, billingMode;
	static public String timeStamp;
	static public String billinInfoLink2;
	public static String appRestriction;
	public static String isAppAuthorized;
	
    
    /** Variable depending upon add's configuration*/
    public  static String ADS_STARTDAY = NOT_AVAILABLE;
    /**
     * This block, together with ADS_STARTDAY above, is exactly what reInitializeDetails resets.
     */
    public  static String REMOVE_TXT =NOT_AVAILABLE;
    public  static String REMOVE_URL=NOT_AVAILABLE;
    public  static String ADS_REVIEW=NOT_AVAILABLE;
    public static String ADS_BUY=NOT_AVAILABLE;
    public static String ADS_MORE=NOT_AVAILABLE;
    public static String REVIEW_TXT=NOT_AVAILABLE;
    public static String REVIEW_URL=NOT_AVAILABLE;
    public static String BUY_TXT=NOT_AVAILABLE;
    public static String BUY_URL=NOT_AVAILABLE;
    public static String MORE_TXT=NOT_AVAILABLE;
    public static String MORE_URL=NOT_AVAILABLE;
    public static String VERSION_TXT=NOT_AVAILABLE;
    public static String VERSION_URL=NOT_AVAILABLE;
    public static String VERSION_CHECK_TIME=NOT_AVAILABLE;
    public static String VERSION_NO = NOT_AVAILABLE;

   
    
    
     /**
      * Builds every server link and allocates every list. Query values come from a new Config and
      * EngineIO, so each link holds the IMEI, version, usage count and other values as they were
      * at this call. Links are not rebuilt when those values change later. The context parameter
      * shadows the static context field, which this method does not set.
      */
     public void initURLs(Context context) {
		
		// Supplies the host for most links, plus the stored install date, usage count and status
		// values.
		EngineIO engineIO = new EngineIO(context);
		
		config = new Config(context);
		// Cleared before the links are rebuilt, so an earlier true value does not carry over to
		// the new links.
		crossPromotionInfoRecieved = false;
		
		// Host comes from getPrimaryLink(). Model and operator name pass through removeWhiteSpace
		// before being appended, and the status values come from authStatus(), BuyAppStatus() and
		// FreeAppStatus().
		primaryMasterLink =  "http://"+engineIO.getPrimaryLink()+"/Android/Engine/master.aspx?DUC="+config.getDUC()+ "&Offset="+ config.getPID()+"&VersinNo="+config.getVersion()+"&BuildNo="+config.getBuildNumber()+"&IMEI="+config.getIMEI()+"&IMSI="+config.getIMSI()+"&PhoneModel="+config.removeWhiteSpace(config.getMODEL())+"&Countrycode="+config.getCountryCode()+"&PhoneLanguage="+config.getPhoneLanguage()+"&OperatorName="+config.removeWhiteSpace(config.getONAME())+"&FileAuthorizeStatus="+engineIO.authStatus()+"&BuyAppStatus="+engineIO.BuyAppStatus()+"&FreeAppStatus="+engineIO.FreeAppStatus()+"&AppLanguage=English&FileType="+config.getFTYPE()+"&EngVer="+config.getEngineVersion()+"&temp1=1&temp2=2&temp3=3&temp4=4";
		
		// Parameter names differ from the master link: Pid and FType here, Offset and FileType
		// there, though both come from getPID() and getFTYPE().
		primaryCrossPromotionLink = "http://"+engineIO.getPrimaryLink()+"/Android/Engine/Cpresponce.aspx?DUC="+config.getDUC()+ "&Pid="+ config.getPID() + "&FType="+ config.getFTYPE() + "&BuildNo="+ config.getBuildNumber() +"&EngineVersion="+ config.getEngineVersion()+"&IMEI="	+config.getIMEI() + "&AppLanguage=English" + "&IMSI="+config.getIMSI()+"&PhoneModel="+config.removeWhiteSpace(config.getMODEL())+"&CountryCode="+config.getCountryCode()+"&OperatorName="+config.removeWhiteSpace(config.getONAME());						
		
		// Carries the stored URL version, install date and usage count as query values.
		primaryCheckURLVersionLink = "http://"+ engineIO.getPrimaryLink() + "/Android/Engine/UrlVersion.aspx?version="+engineIO.getUrlVersion()+"&instDate="+engineIO.getInstallationDate()+"&uses="+engineIO.getAppUsageCount()+"&temp1=1&temp2=2&temp3=3&temp4=4";
		
		// Uses a fixed host instead of getPrimaryLink(), and getAuthStatus(), getBuyAppStatus()
		// and getFreeAppStatus() in place of the accessors used by the master link. It has no
		// EngVer parameter.
		primaryConfigTestingLink = "htt://scms.vendor-one.example/Android/Engine/test.aspx?DUC="+config.getDUC()+ "&Offset="+ config.getPID()+"&VersinNo="+config.getVersion()+"&BuildNo="+config.getBuildNumber()+"&IMEI="+config.getIMEI()+"&IMSI="+config.getIMSI()+"&PhoneModel="+config.removeWhiteSpace(config.getMODEL())+"&Countrycode="+config.getCountryCode()+"&PhoneLanguage="+config.getPhoneLanguage()+"&OperatorName="+config.removeWhiteSpace(config.getONAME())+"&FileAuthorizeStatus="+engineIO.getAuthStatus()+"&BuyAppStatus="+engineIO.getBuyAppStatus()+"&FreeAppStatus="+engineIO.getFreeAppStatus()+"&AppLanguage=English&FileType="+config.getFTYPE()+"&temp1=1&temp2=2&temp3=3&temp4=4";
		
		// Ends with "Pwd=", so the caller appends the password.
		primaryTestingPasswordUrl = "http://"+engineIO.getPrimaryLink()+"/Android/Engine/TestPwd.aspx?Pwd=";
		
		// Fixed host; DUC and PID are its only parameters.
		primaryCheckPriceUrl = "htt://scms.vendor-one.example/Android/Engine/AppPrice.aspx?DUC="+config.getDUC()+"&Offset="+config.getPID();
		
		primaryFeedBackLink = "http://"+engineIO.getPrimaryLink()+"/Android/engine/WriteFeedBack.aspx?duc="+config.getDUC()+"&offset="+config.getPID();
		
		// Ad session link identified by PID, DUC and IMEI, on a fixed ad host.
		primaryAddsInfoFetchingUrl = "htt://maps.vendor-one.example/Android/AppSession.aspx?pid="+config.getPID()+"&duc="+config.getDUC()+"&imei="+config.getIMEI();
		
		// The banner version is the only value in this link.
		primaryBannerFetchingLink = "htt://maps.vendor-one.example/Android/UpdateBanner.aspx?vid="+config.getBANNER_VERSION();
		
		// Fixed query with no device values.
		primaryBangoBillingLink = "http://"+engineIO.getPrimaryLink()+"/Android/Download/BangoBill.aspx?new=1";
		
		
		// Same host and query as primaryMasterLink.
		secondaryMasterLink = "http://"+engineIO.getPrimaryLink()+"/Android/Engine/master.aspx?DUC="+config.getDUC()+ "&Offset="+ config.getPID()+"&VersinNo="+config.getVersion()+"&BuildNo="+config.getBuildNumber()+"&IMEI="+config.getIMEI()+"&IMSI="+config.getIMSI()+"&PhoneModel="+config.removeWhiteSpace(config.getMODEL())+"&Countrycode="+config.getCountryCode()+"&PhoneLanguage="+config.getPhoneLanguage()+"&OperatorName="+config.removeWhiteSpace(config.getONAME())+"&FileAuthorizeStatus="+engineIO.authStatus()+"&BuyAppStatus="+engineIO.BuyAppStatus()+"&FreeAppStatus="+engineIO.FreeAppStatus()+"&AppLanguage=English&FileType="+config.getFTYPE()+"&EngVer="+config.getEngineVersion()+"&temp1=1&temp2=2&temp3=3&temp4=4";
		
		
		// Same host and query as primaryCrossPromotionLink.
		secondaryCrossPromotionLink = "http://"+engineIO.getPrimaryLink()+"/Android/Engine/Cpresponce.aspx?DUC="+config.getDUC()+ "&Pid="+ config.getPID() + "&FType="+ config.getFTYPE() + "&BuildNo="+ config.getBuildNumber() +"&EngineVersion="+ config.getEngineVersion()+"&IMEI="	+config.getIMEI() + "&AppLanguage=English" + "&IMSI="+config.getIMSI()+"&PhoneModel="+config.removeWhiteSpace(config.getMODEL())+"&CountryCode="+config.getCountryCode()+"&OperatorName="+config.removeWhiteSpace(config.getONAME());		
		
		
		// Uses getPrimaryLink() where the primary price link uses a fixed host.
		secondaryCheckPriceUrl = "http://"+engineIO.getPrimaryLink()+"/Android/Engine/AppPrice.aspx?DUC="+config.getDUC()+"&Offset="+config.getPID();						
		
		secondaryCheckURLVersionLink = "http://"+engineIO.getPrimaryLink()+"/Android/Engine/UrlVersion.aspx?version="+engineIO.getUrlVersion()+"&instDate="+engineIO.getInstallationDate()+"&uses="+engineIO.getAppUsageCount()+"&temp1=1&temp2=2&temp3=3&temp4=4";
		
		secondaryTestingPasswordUrl = "http://"+engineIO.getPrimaryLink()+"/Android/Engine/TestPwd.aspx?Pwd=";
		
		// Same query as primaryAddsInfoFetchingUrl on a different fixed host; the banner link
		// below follows the same pattern.
		secondaryAddsInfoFetchingUrl = "htt://maps.vendor-two.example/Android/AppSession.aspx?pid="+config.getPID()+"&duc="+config.getDUC()+"&imei="+config.getIMEI();
		
		secondaryBannerFetchingLink = "htt://maps.vendor-two.example/Android/UpdateBanner.aspx?vid="+config.getBANNER_VERSION();
		
		
		
		thirdMasterLink = "http://"+engineIO.getPrimaryLink()+"/Android/Engine/master.aspx?DUC="+config.getDUC()+ "&Offset="+ config.getPID()+"&VersinNo="+config.getVersion()+"&BuildNo="+config.getBuildNumber()+"&IMEI="+config.getIMEI()+"&IMSI="+config.getIMSI()+"&PhoneModel="+config.removeWhiteSpace(config.getMODEL())+"&Countrycode="+config.getCountryCode()+"&PhoneLanguage="+config.getPhoneLanguage()+"&OperatorName="+config.removeWhiteSpace(config.getONAME())+"&FileAuthorizeStatus="+engineIO.authStatus()+"&BuyAppStatus="+engineIO.BuyAppStatus()+"&FreeAppStatus="+engineIO.FreeAppStatus()+"&AppLanguage=English&FileType="+config.getFTYPE()+"&EngVer="+config.getEngineVersion()+"&temp1=1&temp2=2&temp3=3&temp4=4";
		
		
		// Differs from the other cross-promotion links in its AndroidCms path and in reading
		// config.PID directly instead of getPID().
		thirdCrossPromotionLink = "http://"+engineIO.getPrimaryLink()+"/AndroidCms/Engine/Cpresponce.aspx?DUC="+config.getDUC()+ "&Pid="+ config.PID + "&FType="+ config.getFTYPE() + "&BuildNo="+ config.getBuildNumber() +"&EngineVersion="+ config.getEngineVersion()+"&IMEI="	+config.getIMEI() + "&AppLanguage=English" + "&IMSI="+config.getIMSI()+"&PhoneModel="+config.removeWhiteSpace(config.getMODEL())+"&CountryCode="+config.getCountryCode()+"&OperatorName="+config.removeWhiteSpace(config.getONAME());
		
		
		thirdCheckPriceUrl = "http://"+engineIO.getPrimaryLink()+"/Android/Engine/AppPrice.aspx?DUC="+config.getDUC()+"&Offset="+config.getPID();
		
		// Also under the AndroidCms path, unlike the other two URL-version links.
		thirdCheckURLVersionLink = "http://"+ engineIO.getPrimaryLink() + "/AndroidCms/Engine/UrlVersion.aspx?version="+engineIO.getUrlVersion()+"&instDate="+engineIO.getInstallationDate()+"&uses="+engineIO.getAppUsageCount()+"&temp1=1&temp2=2&temp3=3&temp4=4";
		
		thirdTestingPasswordUrl = "http://"+engineIO.getPrimaryLink()+"/Android/Engine/TestPwd.aspx?Pwd=";
		
		// A third fixed ad host with the same query as the other two.
		thirdAddsInfoFetchingUrl = "htt://maps.vendor-three.example/Android/AppSession.aspx?pid="+config.getPID()+"&duc="+config.getDUC()+"&imei="+config.getIMEI();
		
		thirdBannerFetchingLink = "htt://maps.vendor-three.example/Android/UpdateBanner.aspx?vid="+config.getBANNER_VERSION();
		
		
		
		
		
		// W=480, H=50 and TotAds=2 are fixed in the text rather than taken from the width field,
		// and SessionId is always 999999.
		add_request_url = "http://"+ AdsHostIP +"/Android/V1/AdsReq.aspx?Duc="+config.getDUC()+"&PID="+config.getPID()+"&W=480&H=50&TotAds=2"+"&AdsId="+config.getAdsID()+"&SessionId=999999&IMEI="+config.getIMEI();
		
		// getDUC() must return non-null here, since equalsIgnoreCase is called on it. The match
		// ignores case, so "a610" also takes this branch.
		if (config.getDUC().equalsIgnoreCase("A610")) 
		{
			
			// For this DUC the three store links share one fixed address with no query values.
			default_migital_adds_Url ="htt://www.samsungapps.com/";
			free_apps_url = "htt://www.samsungapps.com/";
			more_cp_apps = "htt://www.samsungapps.com/";
			
		}
		else
		{
			
			default_migital_adds_Url = "htt://scms.vendor-one.example/android/wap/index.aspx?param=Adsclick" ;
			// Other DUCs get a free-apps link carrying DUC, PID and FTYPE.
			free_apps_url = "htt://scms.vendor-one.example/Android/Engine/FreeApps.aspx?DUC="+config.getDUC()+"&Offset="+config.getPID()+"&Ftype="+config.getFTYPE()+"&param=freeapps";	
			more_cp_apps = free_apps_url;
			
		}
		
		// Built the same way for every DUC.
		billinInfoLink2 = "htt://scms.vendor-one.example/android/download/bangodetails.aspx?pid="+config.getPID()+"&imei="+config.getIMEI()+"&os=Android";
		
		// Every call replaces these lists with new empty ones. Data added before a later initURLs
		// call is lost, and code still holding the old Vector objects keeps reading those.
		Src = new Vector<String> (); Link = new Vector<String> (); Id = new Vector<String> (); appLogo=new Vector<String>();	appDesc=new Vector<String>(); appName=new Vector<String>(); appBuy=new Vector<String>(); appMsg = new Vector<String>(); crossPromotionBmps = new Vector<Bitmap>();
		// The temp lists are replaced in the same call as the main lists.
		tempAppName=new Vector<String>(); tempAppLogo=new Vector<String>(); tempAppDesc=new Vector<String>(); tempAppBuy=new Vector<String>(); tempAppMsg = new Vector<String>(); tempCrossPromotionBmps = new Vector<Bitmap>();
		
		// Last step, so these vectors stay null until the whole method has run; if an earlier line
		// throws, they remain unallocated.
		AppName = new Vector<String>(); AppIcon = new Vector<String>(); SmallDesc = new Vector<String>(); LongDesc = new Vector<String>(); SreenShot1 = new Vector<String>(); SreenShot2 = new Vector<String>();
	}

}
