/*
 * Stores configuration as a string-to-string map: the typed put overloads write text and the typed
 * getters parse it back. Getters return null, or 0 for getInt, when the key is missing or empty.
 * They print and swallow parse errors and return the same null or 0, so callers cannot tell an
 * absent key from a malformed one.
 */
package com.cylatix.sdk;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SDKParams {
	private Map<String, String> configs = new HashMap<String, String>();
	
	public SDKParams(){
		
	}
	
	/**
	 * Copies each entry into this instance's own map, so later changes to the source map have no
	 * effect; a null map yields an empty instance.
	 */
	public SDKParams(Map<String, String> map){
		this();
		if(null != map){
			for(String key : map.keySet()){
				put(key, map.get(key));
			}
		}
	}
	
	public boolean contains(String key){
		return configs.containsKey(key);
	}
	
	public Boolean getBoolean(String key){
		String str = getString(key);
		
		try{
			// parseBoolean does not throw: any text other than "true", in any letter case, yields
			// false, e.g. "yes" returns false.
			return !TextUtils.isEmpty(str)?Boolean.parseBoolean(str):null;
		}catch(Exception e){
			e.printStackTrace();
		}
		
		return null;
	}
	
	public Byte getByte(String key){
		String str = getString(key);
		
		try{
			return !TextUtils.isEmpty(str)?Byte.parseByte(str):null;
		}catch(Exception e){
			e.printStackTrace();
		}
		
		return null;
	}
	
	public Double getDouble(String key){
		String str = getString(key);
		
		try{
			return !TextUtils.isEmpty(str)?Double.parseDouble(str):null;
		}catch(Exception e){
			e.printStackTrace();
		}
		
		return null;
	}
	
	public Float getFloat(String key){
		String str = getString(key);
		
		try{
			return !TextUtils.isEmpty(str)?Float.parseFloat(str):null;
		}catch(Exception e){
			e.printStackTrace();
		}
		
		return null;
	}
	
	
	/**
	 * Unlike the other numeric getters this returns a primitive, so missing, empty and unparsable
	 * values all become 0, e.g. a stored "1.5" fails parseInt and yields 0.
	 */
	public int getInt(String key){
		String str = getString(key);
		
		try{
			return !TextUtils.isEmpty(str)?Integer.parseInt(str):0;
		}catch(Exception e){
			e.printStackTrace();
		}
		
		return 0;
	}
	
	public Long getLong(String key){
		String str = getString(key);
		
		try{
			return !TextUtils.isEmpty(str)?Long.parseLong(str):null;
		}catch(Exception e){
			e.printStackTrace();
		}
		
		return null;
	}
	
	public Short getShort(String key){
		String str = getString(key);
		
		try{
			return !TextUtils.isEmpty(str)?Short.parseShort(str):null;
		}catch(Exception e){
			e.printStackTrace();
		}
		
		return null;
	}
	
	public String getString(String key){
		// Returns null both for a missing key and for a key stored with a null value.
		if(configs.containsKey(key)){
			return configs.get(key);
		}
		
		return null;
	}
	
	public void put(String key, byte value){
		configs.put(key, "" + value);
	}
	
	public void put(String key, double value){
		configs.put(key, "" + value);
	}
	
	public void put(String key, float value){
		configs.put(key, "" + value);
	}
	
	public void put(String key, int value){
		configs.put(key, "" + value);
	}
	
	public void put(String key, long value){
		configs.put(key, "" + value);
	}
	
	public void put(String key, String value){
		configs.put(key, value);
	}
	
	public void put(String key, short value){
		configs.put(key, "" + value);
	}
	
	public void put(String key, boolean value){
		configs.put(key, String.valueOf(value));
	}
	
	/**
	 * Every value is written as a string, so a number stored with put(int) appears as a JSON
	 * string, e.g. 5 becomes "5".
	 */
	public JSONObject toJSONOBject() throws JSONException{
		JSONObject json = new JSONObject();
		
		for(String key : configs.keySet()){
			json.put(key, configs.get(key));
		}
		
		return json;
	}
	
	/**
	 * Writes one key=value line per entry in HashMap iteration order, which is not fixed.
	 */
	public String toString(){
		StringBuilder builder = new StringBuilder();
		for(String key : configs.keySet()){
			builder.append(key);
			builder.append("=");
			builder.append(configs.get(key));
			builder.append("\n");
		}
		
		return builder.toString();
	}
}
