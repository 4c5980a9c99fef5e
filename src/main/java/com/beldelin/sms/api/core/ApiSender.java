/*
 * Builds signed requests for a remote SMS interface: single and batched sends, status reports,
 * delivered replies and account balance. Every method puts the account, a fresh timestamp from
 * DateUtils and a cipher from MD5Util.Md5 into the request parameters. It then posts them through
 * HttpClientUtil in UTF-8 and turns a non-null reply into the matching response bean with
 * JsonUtil. The password itself never goes into the parameters; only the cipher derived from it is
 * sent.
 */
package com.beldelin.sms.api.core;

import com.beldelin.sms.api.bean.BalanceRes;
import com.beldelin.sms.api.bean.DeliverRes;
import com.beldelin.sms.api.bean.DownRes;
import com.beldelin.sms.api.bean.MobileAndContent;
import com.beldelin.sms.api.bean.ReportRes;
import com.beldelin.sms.api.http.HttpClientUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ApiSender {

    /**
     * Delegates to the seven-argument send with batchno null, so the batchno key is still put into
     * the map, holding a null value.
     */
    public static DownRes send(String url, String account, String password,String mobiles,String content, String extno){
        return  send(url, account, password,mobiles,content, extno, null);
    }

    /**
     * Returns null when doPost yields null. Otherwise Gson maps the reply onto DownRes by field
     * name, so reply keys with no matching field are ignored and missing keys leave fields unset.
     */
    public static DownRes send(String url, String account, String password,String mobiles,String content, String extno,String batchno){
        Map<String, String> map = new HashMap<String, String>();
        map.put("mobiles", mobiles);
        map.put("content", content);
        map.put("account", account);
        map.put("extno", extno);
        map.put("batchno", batchno);
        // The timestamp is read once and used both as a parameter and as cipher input, so the two
        // always agree. Two separate reads could fall on either side of a second boundary and
        // differ.
        String timestamp= DateUtils.dateToString(new Date());
        map.put("timestamp", timestamp);
        // The cipher input is plain concatenation with no separator: account "ab" and password
        // "pw" give "ab", then the 14 timestamp digits, then "pw".
        map.put("cipher", MD5Util.Md5(account+timestamp+password));
        String result = HttpClientUtil.doPost(url, map, "utf-8");
        if (null != result) {
            return JsonUtil.fromJson(result, DownRes.class);
        }
        return null;
    }


    /**
     * Posts a list of maps rather than a single map, with one map per recipient plus a trailing
     * credential map. An empty list still posts the credential map alone.
     */
    public static DownRes sendGroup(String url,String account, String password,List<MobileAndContent> mobileAndContents,String extno, String batchno){
            List<Map<String,String>> listMap = new ArrayList<Map<String,String>>();
            Map< String,String> map = new HashMap<String, String>();
            for(MobileAndContent mc:mobileAndContents){
                Map<String,String> mcMap = new HashMap<String,String>();
                // Mobile and content are joined with a pipe, so mobile "m1" with content "hi"
                // becomes "m1|hi".
                mcMap.put("mobileAndContent",mc.getMobile()+"|"+mc.getContent());
                listMap.add(mcMap);
            }
            map.put("account",account);
            map.put("extno",extno);
            map.put("batchno",batchno);
            String timestamp= DateUtils.dateToString(new Date());
        map.put("timestamp", timestamp);
            map.put("cipher", MD5Util.Md5(account+timestamp+password));
            // The credential map is appended after every recipient map, so n recipients produce a
            // list of n+1 maps with the credentials last.
            listMap.add(map);
         String result = HttpClientUtil.doPost(url, listMap, "utf-8");
        if (null != result) {
            return JsonUtil.fromJson(result, DownRes.class);
        }
        return null;
    }

    /**
     * Uses the same signing as send but sends only the account, timestamp and cipher, with no
     * extno or batchno. The reply is parsed as ReportRes.
     */
    public static  ReportRes report(String url,String account, String password){
        Map<String,String> map = new HashMap<String,String>();
        map.put("account",account);
        String timestamp= DateUtils.dateToString(new Date());
        map.put("timestamp", timestamp);
        map.put("cipher", MD5Util.Md5(account+timestamp+password));
        String result = HttpClientUtil.doPost(url, map, "utf-8");
        if (null != result) {
            return JsonUtil.fromJson(result, ReportRes.class);
        }
        return null;
    }

    /**
     * Same signed three-field request as report; the reply is parsed as DeliverRes.
     */
    public static  DeliverRes deliver(String url,String account, String password){
        Map<String,String> map = new HashMap<String,String>();
        map.put("account",account);
        String timestamp= DateUtils.dateToString(new Date());
        map.put("timestamp", timestamp);
        map.put("cipher", MD5Util.Md5(account+timestamp+password));
        String result = HttpClientUtil.doPost(url, map, "utf-8");
        if (null != result) {
            return JsonUtil.fromJson(result, DeliverRes.class);
        }
        return null;
    }

    /**
     * Same signed three-field request as report; the reply is parsed as BalanceRes.
     */
    public static  BalanceRes balance(String url, String account, String password){
        Map<String,String> map = new HashMap<String,String>();
        map.put("account",account);
        String timestamp= DateUtils.dateToString(new Date());
        map.put("timestamp", timestamp);
        map.put("cipher", MD5Util.Md5(account+timestamp+password));
        String result = HttpClientUtil.doPost(url, map, "utf-8");
        if (null != result) {
            return JsonUtil.fromJson(result, BalanceRes.class);
        }
        return null;
    }

}
