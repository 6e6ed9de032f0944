/*
 * Converts between a ChannelEntity's fields and the single int state value exchanged for it:
 * getState builds the value to send, and putState writes a received value back onto the entity.
 * Both pick a mapping first by control type (1 or 2, or 3) and then, for types 1 and 2, by channel
 * type (getState) or by value range (putState). The two methods mirror each other; for example,
 * thermostat state number 20 becomes 0x44, and putState decodes 0x44 back to 20. Colour-light
 * values pack colour and light into two hex bytes in both directions.
 */
package com.belvira.icontrol.utilities;

import com.belvira.enzdlibrary.entity.ChannelEntity;
import com.belvira.icontrol.entities.common.ChannelType;
import com.belvira.tool.HongwaiTools;
import com.belvira.tool.MY_Seguan_Tools;
import com.belvira.tool.commonTool;

public class TransformationUtil {
	/**
	 * 根据子设备的控制类型和类型计算要发送的状态值
	 * @param entity
	 * @return
	 */
	public static int getState(ChannelEntity entity){
		// Fallback result: 0 when closed, 0xff when open. It is returned for control types other
		// than 1, 2 and 3, and by any branch below that doesn't return its own value.
		int state=0;
		
		if(entity.isOpen()){
			state=0xff;
		}
		
		if(entity.getControlType()==1
				||entity.getControlType()==2){
			if(entity.getType()==ChannelType.DIMMER_LIGHT||entity.getType()==ChannelType.DIMMER_LIGHT_NEW){
				if(!entity.isOpen()){
					return 0;
				}
				// An open dimmer sends its brightness clamped to 1..100, so an open light with
				// brightness 0 still sends 1.
				int light = entity.getLight();
				if(light<1){
					light=1;
				}
				if(light>100){
					light=100;
				}

				return light;
			}else if (entity.getType() == ChannelType.CURTAIN_CONTROLLER ||
					entity.getType() == ChannelType.CURTAINMOTOR) {
				int zhengfanzhuan = entity.getStateNum();
				// State number 1 sends 0xfa and 2 sends 0xfb, the same values putState maps back
				// to 1 and 2; any other number sends 0, even when the channel is open.
				switch (zhengfanzhuan) {
					case 1:
						state = 0xfa;
						break;
					case 2:
						state = 0xfb;
						break;
					
					default:
						state=0x00;
						break;
				}
			}else if (entity.getType() == ChannelType.INFRARED_RELAY_ACTUATOR) {
				return entity.getStateNum();
			}else if(entity.getType()==ChannelType.THERMOSTAT){
				// 未匹配的状态号返回开关状态
				int b=state;
				int stateNum = entity.getStateNum();
				// Ranges are tested in order, so each test only sees numbers above the previous
				// bound: 3 gives 0x23, 20 gives 0x44 (20+0x30), and 41 gives 0x61 (41+0x20).
				// putState's thermostat decoding reverses these.
				if (stateNum<=4) {
					b=stateNum+ 0x20;
				}else if (stateNum<=32) {
					b=stateNum+0x40-16;
				}else if (stateNum<=50) {
					b=stateNum+ 0x60-40;
				}else{
					switch (stateNum) {
					case 51:
						b=0x81;
						break;
					case 52:
						b=0x82;
						break;
					case 53:
						b=0x83;
						break;
					case 54:
						b=0x84;
						break;
					case 55:
						b=0x91;
						break;
					case 56:
						b=0x92;
						break;

					default:
						break;
					}
				}
				return b;
			}else if(entity.getType()==ChannelType.INFRARED_RELAY_CODE_BASE){
				int stateNum = entity.getStateNum();
				// Examples: 2 gives 48, 10 gives 26 and 85 gives 5. Numbers from 31 to 80 that are
				// not in the table leave the switch and fall through to the open/closed fallback.
				if (stateNum<=2) {
					return stateNum+46;
				}else if (stateNum<=30) {
					return stateNum+0x20-16;
				}else if (stateNum>80) {
					return stateNum-80;
				}
				switch (stateNum) {
				case 41:
					return 55;
				case 42:
					return 52;
				case 43:
					return 54;
				case 44:
					return 53;
				case 51:
					return 56;
				case 52:
					return 57;
				case 53:
					return 58;
				case 54:
					return 59;
				case 57:
					return 145;
				case 58:
					return 146;

				default:
					break;
				}
			}else if(entity.getType()==ChannelType.INFRARED_RELAY_VOICE){
				int stateNum = entity.getStateNum();
				// As with the code-base relay, 1 gives 58, 30 gives 80 and table entries map
				// directly, while unmatched numbers fall through to the fallback; here nothing
				// above 80 is shifted.
				if (stateNum<=2) {
					return stateNum+57;
				}else if (stateNum<=30) {
					return stateNum+50;
				}
				switch (stateNum) {
				case 41:
					return 98;
				case 42:
					return 99;
				case 43:
					return 101;
				case 44:
					return 100;
				case 51:
					return 90;
				case 52:
					return 84;
				case 53:
					return 85;
				case 54:
					return 86;
				case 57:
					return 93;
				case 58:
					return 95;
				case 61:
					return 128;
				case 62:
					return 129;
				case 63:
					return 134;
				case 64:
					return 135;
				case 65:
					return 130;
				case 66:
					return 131;
				case 67:
					return 132;
				case 68:
					return 133;
				case 69:
					return 1;

				default:
					break;
				}
			}else if(entity.getType()==ChannelType.ACCESS_CONTROL_ACTUATOR){
				// State numbers other than 0 and 1 fall through to the open/closed fallback.
				if(entity.getStateNum()==0){
					if(!entity.isOpen()){
						return 0;
					}else{
						return 255;
					}
				}else if(entity.getStateNum()==1){
					return 0xf1;
				}
			}else if(entity.getType()==ChannelType.INFRARED_RELAY_FULL_CODE){
				return entity.getStateNum();
			}else if (MY_Seguan_Tools.isSeGuang(Integer.toHexString(entity.getType()))) {//判断是否是瑟灌灯
				// Uses the same packing as control type 3 below, but only for open channels whose
				// hex type string passes MY_Seguan_Tools.isSeGuang.
				if(!entity.isOpen()){
					return 0;
				}
				try {
					
					int light = entity.getLight();
					int colour = entity.getColour();
					
					if(light<1){
						light=1;
					}
					if(light>100){
						light=100;
					}
					
					if(colour<1){
						colour=1;
					}
					if(colour>100){
						colour=100;
					}
					
					// Colour 1..100 is scaled to 0..30 and shifted to 35..65, and light becomes
					// 101..200, so each toHexString gives two digits. The result is a 16-bit value
					// with colour in the high byte: colour 50 and light 60 give "32"+"a0" =
					// 0x32a0.
					int colour_temp = colour * 30/100;
					
					colour_temp=colour_temp+35;
					String colour_s = Integer.toHexString(colour_temp);
					String light_s = Integer.toHexString(light+100);
					state = Integer.parseInt(colour_s+light_s, 16);
					
				} catch (Exception e) {
					e.printStackTrace();
				}
			}else{
				// Any other channel type is plain on/off: 0 or 255.
				if(!entity.isOpen()){
					return 0;
				}else{
					return 255;
				}
			}
		}else if(entity.getControlType()==3){
			// Control type 3 always uses the colour-light packing, whatever the open flag; if it
			// throws, state keeps the open/closed fallback.
			try {
				
				int light = entity.getLight();
				int colour = entity.getColour();
				
				if(light<1){
					light=1;
				}
				if(light>100){
					light=100;
				}
				
				if(colour<1){
					colour=1;
				}
				if(colour>100){
					colour=100;
				}
				
				int colour_temp = colour * 30/100;
				
				colour_temp=colour_temp+35;
				String colour_s = Integer.toHexString(colour_temp);
				String light_s = Integer.toHexString(light+100);
				state = Integer.parseInt(colour_s+light_s, 16);
				
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		return state;
	}
	/**
	 * 根据收到的状态值更新子设备
	 * @param entity
	 * @param state
	 */
	public static void  putState(ChannelEntity entity,int state){		
		// Only zero closes the channel and clears the state number; every nonzero value, including
		// colour-light and thermostat forms, marks it open.
		if(state==0){
			entity.setOpen(false);
			entity.setStateNum(0);
		}else{
			entity.setOpen(true);
		}
		
		System.out.println(entity.getAddress()+"-----"+state);
		if(entity.getControlType()==1
				||entity.getControlType()==2){
			// For control types 1 and 2 the value decides the decoding: 1..0xfe is a curtain or
			// brightness value, 0xffff and up is a thermostat multi-part state, and any other
			// nonzero value (0xff, 0x100..0xfffe, negatives) is decoded as colour-light.
			if(state<0x00ff&&state>0){
				if (state == 0xfa) {
					entity.setStateNum(1);
				}else if(state == 0xfb){
					entity.setStateNum(2);
				}
				else {
					// Values 101 to 254 other than 0xfa and 0xfb change nothing beyond the open
					// flag. Values 1 to 100 become the brightness, and 1 to 20 also become the
					// state number.
					if(state>100){
						return ;
					}
					if(state<1){
						state=1;
					}
					if(state>100){
						state=100;
					}
					entity.setLight(state);
					
					if(state<=20){
						entity.setStateNum(state);
					}
				}
			}else if(state >= 0xffff  ){//温控器
				if(state!=0){
					System.out.println("--温控器--");
					String status = Integer.toHexString(state);
					String mainString=null;
					String moduleString=null;
					String windString=null;
					String stateString=null;
					if(status!=null){
						// Each non-empty, nonzero piece of the hex string is read as hex and
						// sorted into one of four slots, reversing getState's thermostat mapping.
						// 0x40..0x50 sets the module (0x44 gives 20, also stored as the state
						// number), 0x61..0x63 the wind (0x61 gives 41), 0x81..0x84 and 0x91..0x92
						// the state (0x81 gives 51), and 0x21..0x24 the main value 1..4.
						String[] states = HongwaiTools.getnum(status);
						int value=0;
						int stateNum=0;
						
						// The module defaults to 16 when no piece falls in 0x40..0x50.
						stateNum= 0x10;
						moduleString=16+""; 
						for (int i = 0; i < states.length; i++) {
							if(commonTool.getIsNull(states[i])){
								continue;
							}
							if("00".equals(states[i])
									||"0".equals(states[i])){
								continue;
							}
							value=Integer.parseInt(states[i], 16);
							if(0x40<=value&&0x50>=value){								
								value=value-0x40;
								stateNum = value  + 0x10 ;
								moduleString=stateNum+"";
							}
							if(0x61<=value&&0x63>=value){
								windString=(value-0x60+0x28)+"";//40
							}
							
							if(0x81<=value&&0x92>=value){
								if (0x91==value) {
									stateString = 0x37+"";//55
								}else if (0x92==value) {
									stateString = 0x38+"";//56
								}else{
									switch (value) {
									case 0x81:
										stateString = 0x33+"";
										break;
									case 0x82:
										stateString = 0x34+"";
										break;
									case 0x83:
										stateString = 0x35+"";
										break;
									case 0x84:
										stateString = 0x36+"";
										break;
								
									default:
										break;
									}
								}
								
							}
							if (0x21==value) {
								mainString = "1";
							}
							if (0x22==value) {
								mainString = "2";
							}
							if (0x23==value) {
								mainString = "3";
							}
							if (0x24==value) {
								mainString = "4";
							}
						}
						entity.setStateNum(stateNum);
						// Slots are joined with "-" in main, module, wind, state order, skipping
						// unset ones; for example, pieces 21, 44, 61 and 81 give "1-20-41-51".
						String[] statess={mainString,moduleString,windString,stateString};
						StringBuffer statebuffer = new StringBuffer();
						for (int i = 0; i < statess.length; i++) {
							if(commonTool.getIsNull(statess[i])){
								continue;
							}
							if(statebuffer.length()!=0){
								statebuffer.append("-");
							}
							statebuffer.append(statess[i]);
						}
						entity.setStateBuffer(statebuffer.toString());
					}
				}
			}else if(state!=0){
				try {
					int[] data = MY_Seguan_Tools.getstate(""+Integer.toHexString(state));
					int colour = 1;
					int light = 1;
					if(data!=null){
						// data[0] is taken as the colour byte and data[1] as the light byte,
						// undoing getState's packing: {50, 160} gives colour 50 and light 60.
						// Integer division makes the round trip inexact, since colour 51 packs to
						// 50 and comes back as 50. With no data, both stay 1.
						colour =( (data[0]-35)*100 )/30;
						light = data[1]-100;
					}
					entity.setColour(colour);
					entity.setLight(light);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}else if(entity.getControlType()==3){
			try {
				// Control type 3 decodes every value this way, zero included, after the open flag
				// has already been cleared above.
				int[] data = MY_Seguan_Tools.getstate(""+Integer.toHexString(state));
				int colour = 1;
				int light = 1;
				if(data!=null){
					colour =( (data[0]-35)*100 )/30;
					light = data[1]-100;
				}
				entity.setColour(colour);
				entity.setLight(light);
			} catch (Exception e) {
				e.printStackTrace();
			}
			
		}
		
	}
	
	
}
