/*
 * Posts form fields to a URL and returns the response body as text, or null if the request fails.
 * When Config.htaccess is set, it adds a Basic Authorization header built from Config.loginMdp.
 * TextHelper reads the response entity line by line and closes the stream. Each call creates and
 * shuts down its own DefaultHttpClient, so no connection state is kept between calls.
 */
package fr.fenvitix.library.sdkDigiPush;

import android.util.Log;

import net.iharder.Base64;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * 
 * Post data
 *
 */
public class HttpPostData {


	public static String Send(String Url, List<NameValuePair> nameValuePair){
		HttpClient httpClient = new DefaultHttpClient();
		HttpPost httpPost = new HttpPost(Url);
        HttpResponse httpResponse;
        try {
			// The body is URL-encoded form data; if encoding throws, the post is still executed
			// below without a body.
			httpPost.setEntity(new UrlEncodedFormEntity(nameValuePair));
			if(Config.TestMode || Config.DebugMode) Log.v(DigiPush.TAG,"Params send: " + nameValuePair.toString());
			if(Config.htaccess){
				String logMDPAuth = null;
				try {
					// The header value is "Basic " followed by the Base64 of Config.loginMdp's
					// bytes in the platform default charset.
					logMDPAuth = "Basic " + Base64.encodeBytes(Config.loginMdp.getBytes(), Base64.DO_BREAK_LINES);
				} catch (IOException e) {
					e.printStackTrace();
				}
				httpPost.setHeader("Authorization", logMDPAuth);
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			Log.e(DigiPush.TAG,e.getMessage()+"");
		}
        
        try {
				httpResponse = httpClient.execute(httpPost);
				String text = TextHelper.GetText(httpResponse);
				if(Config.TestMode || Config.DebugMode)	 Log.v(DigiPush.TAG,"Http Response:" + httpResponse.toString() +" "+text);
		 		return text;
		} catch (ClientProtocolException e) {
			e.printStackTrace();
			Log.e(DigiPush.TAG,e.getMessage()+"");
		} catch (IOException e) {
			e.printStackTrace();
			Log.e(DigiPush.TAG,e.getMessage()+"");
		} finally {
			// Runs on every exit, including the successful return, so the client's connections are
			// released after each call.
			httpClient.getConnectionManager().shutdown();
		}
        // Reached only after a ClientProtocolException or IOException, so callers must handle
        // null.
        return null;
	}
	


	static class TextHelper
	{
		public static String GetText(InputStream inputStream){
			StringBuilder sb = new StringBuilder();
			BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));

			String text = null;
			try
			{
		        // Each line is given a trailing newline, so non-empty text always ends with one,
		        // and CRLF line endings come back as LF.
		        for(String line; (line = reader.readLine()) != null; )
		        {
		            sb.append(line+"\n");
		        }
		        // A read error skips this assignment, so text stays null and any partial content
		        // is discarded.
		        text = sb.toString();
			}
			catch (Exception ex)
			{

			}
			finally
			{
				try
				{
					inputStream.close();
				}
				catch (Exception ex)
				{
				}
			}
			return text;
		}

		public static String GetText(HttpResponse response){
			String text = null;
			try{
				// A missing entity or any read failure is swallowed and yields null.
				text = GetText(response.getEntity().getContent());
			}
			catch (Exception ex)
			{
			}
			return text;
		}

	}

}
