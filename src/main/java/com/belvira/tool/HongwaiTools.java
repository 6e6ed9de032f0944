/*
 * Splits a string into up to four pieces taken from its end, two characters each, with any longer
 * leading remainder in the first slot.
 */
package com.belvira.tool;

public class HongwaiTools {
	/**
	 * 从末尾起按两位一组拆分字符串，最多拆成4段
	 */
	public static String[] getnum( String conString)
	{
		int len=conString.length();
		String[] numstrs=new String[4];
		
		if(len>2)
		{
			if(len>4)
			{
				if(len>6)
				{
					// For "1234567" (length 7) this gives "1", "23", "45", "67"; shorter input
					// fills fewer slots and leaves the rest null.
					numstrs[0]=conString.substring(0, len-6);
					numstrs[1]=conString.substring(len-6,len-4);
					numstrs[2]=conString.substring(len-4,len-2);
					numstrs[3]=conString.substring(len-2);
				}else{
					numstrs[0]=conString.substring(0, len-4);
					numstrs[1]=conString.substring(len-4,len-2);
					numstrs[2]=conString.substring(len-2);
				}
				
			}else{
				numstrs[0]=conString.substring(0, len-2);
				numstrs[1]=conString.substring(len-2);
			} 
			
		}else{
			numstrs[0]=conString;
		}
		return numstrs;
		
	}
	
	
}
