package com.brirelin.in.marketing.url;

/**
 * Endpoint URLs. Each one is built from mainurl once, when the class loads, so assigning mainurl
 * later leaves them unchanged. The system property marketing.mainurl, where set, replaces the
 * shop server's address.
 */
public class connection {

    public static String X_API_KEY = "YOUR_API_KEY";
    public static String mainurl = System.getProperty("marketing.mainurl", "https://shop-host.example/marketing/Market_boys/");
    public static String image_url = "https://www.shop-host.example/trial/Uploads/no_data/2018-04-29.png";
    public static String servercheck = mainurl+"versionCheck";
    public static String targetAchivement = mainurl+"targetAchivement";
    public static String store_list = mainurl+"uploadedSeller";
    public static String FileUploadSingnature = mainurl+"FileUploadSingnature";
    public static String FileUpload = mainurl+"FileUpload";

    public static String marketBoyLogin = mainurl+"marketBoyLogin";
    public static String SellerRegister = mainurl+"SellerRegister";
    public static String seller_details = mainurl+"SellerDetails";
    public static String updateSeller = mainurl+"updateSeller";

    public static String assign_store = mainurl+"sellerAssign";
    public static String getcount = mainurl+"sellerAssignCount";
    public static String checkNumber = mainurl+"checkNumber";

    public static String LOCATION = "https://www.location-host.example/peeper/app_data/location.php";
}
