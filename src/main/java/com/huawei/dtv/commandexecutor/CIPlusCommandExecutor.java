/*
 * Wraps the CI+ commands of the DTV service as blocking request/reply calls. Each public method
 * takes a request and a reply Parcel from the pool and writes the interface token, a
 * HiDtvMediaPlayer command code and any arguments. It then hands both parcels to the inherited
 * invokeService. Every method reads a leading status int from the reply, and getters read their
 * payload only when that status is 0. Otherwise they fall back to 0, false, an empty string or an
 * empty list. Both parcels are recycled before each method returns, so the class keeps no state
 * between calls.
 */
package com.huawei.dtv.commandexecutor;

import android.os.Parcel;

import com.huawei.dtv.HiDtvMediaPlayer;
import com.selnelor.dtv.play.OpInfo;
import com.huawei.dtv.play.LocalOpInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds no fields to CommandExecutor, so all traffic goes through the inherited invokeService and
 * the player object it was built with.
 */
public class CIPlusCommandExecutor extends CommandExecutor
{
    /**
     * answer is sent unchanged after the command code. The reply's leading status int is the return
     * value.
     */
    public int answerCIPlusMenu(int answer)
    {
        // Pooled parcels must be given back with recycle once the reply has been read; this method
        // and every other one here does so just before returning.
        Parcel request = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        int ireturn = 0;
        
        // invoke player
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        // The service reads fields in the order they are written: token, then command code, then
        // arguments. Writing the answer before the code would make the command code unreadable on
        // the other side.
        request.writeInt(HiDtvMediaPlayer.CMD_CIPLUS_ANSWER_MENU);
        request.writeInt(answer);
        invokeService(request, reply);
        
        ireturn = reply.readInt();
        // Recycling comes only after the last read, because a recycled Parcel may be handed to
        // another caller and overwritten.
        request.recycle();
        reply.recycle();
        return ireturn;
    }
    
    /**
     * Takes no arguments and returns the service's status int unchanged; 0 is the value the
     * getters in this class treat as success.
     */
    public int askCIPlusRelease()
    {
        Parcel request = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        int ireturn = 0;
        
        // invoke player
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(HiDtvMediaPlayer.CMD_CIPLUS_ASK_RELEASE);
        invokeService(request, reply);
        ireturn = reply.readInt();
        request.recycle();
        reply.recycle();
        return ireturn;
    }
    
    /**
     * Sends the back command with nothing after the command code and passes the status straight
     * through.
     */
    public int backCIPlusMenu()
    {
        Parcel request = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        int ireturn = 0;
        
        // invoke player
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(HiDtvMediaPlayer.CMD_CIPLUS_BACK_MENU);
        invokeService(request, reply);
        
        ireturn = reply.readInt();
        request.recycle();
        reply.recycle();
        return ireturn;
    }
    
    /**
     * Like backCIPlusMenu, this carries no arguments; the caller interprets the returned status.
     */
    public int closeCIPlusMenu()
    {
        Parcel request = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        int ireturn = 0;
        
        // invoke player
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(HiDtvMediaPlayer.CMD_CIPLUS_CLOSE_MENU);
        invokeService(request, reply);
        
        ireturn = reply.readInt();
        request.recycle();
        reply.recycle();
        return ireturn;
    }
    
    /**
     * profileId is written as is with no range check here, so the status int is the only report of
     * an unknown profile.
     */
    public int deleteCIPlusOPInfo(int profileId)
    {
        Parcel request = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        int ireturn = 0;
        
        // invoke player
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(HiDtvMediaPlayer.CMD_CIPLUS_DEL_OPINFO);
        request.writeInt(profileId);
        invokeService(request, reply);
        
        ireturn = reply.readInt();
        request.recycle();
        reply.recycle();
        return ireturn;
    }
    
    /**
     * slotId follows the command code directly; no slot validation happens on this side.
     */
    public int enterCIPlusMenu(int slotId)
    {
        Parcel request = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        int ireturn = 0;
        
        // invoke player
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(HiDtvMediaPlayer.CMD_CIPLUS_ENTER_MENU);
        request.writeInt(slotId);
        invokeService(request, reply);

        ireturn = reply.readInt();
        request.recycle();
        reply.recycle();
        return ireturn;        
    }
    
    /**
     * profileId is forwarded unchanged, as in deleteCIPlusOPInfo, and the status is returned.
     */
    public int enterCIPlusOP(int profileId)
    {
        Parcel request = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        int ireturn = 0;
        
        // invoke player
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(HiDtvMediaPlayer.CMD_CIPLUS_ENTER_OP);
        request.writeInt(profileId);
        invokeService(request, reply);
        
        ireturn = reply.readInt();
        request.recycle();
        reply.recycle();
        return ireturn;
    }
    
    /**
     * Needs no profile argument, unlike enterCIPlusOP.
     */
    public int exitCIPlusOP()
    {
        Parcel request = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        int ireturn = 0;
        
        // invoke player
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(HiDtvMediaPlayer.CMD_CIPLUS_EXIT_OP);
        invokeService(request, reply);

        ireturn = reply.readInt();
        request.recycle();
        reply.recycle();
        return ireturn;        
    }
    
    /**
     * The first reply int is returned as the mode, and nothing further is read from the reply.
     */
    public int getCIMode()
    {
        Parcel request = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        int ireturn = 0;

        // invoke player
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(HiDtvMediaPlayer.CMD_CIPLUS_GET_CI_MODE);
        invokeService(request, reply);

        ireturn = reply.readInt();
        request.recycle();
        reply.recycle();
        return ireturn;        
    }
    
    public String getCIPlusBottomText()
    {
        Parcel request = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        int ireturn = 0;
        // Starting from the empty string means a failed call returns "" rather than null.
        String str_out = "";

        // invoke player
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(HiDtvMediaPlayer.CMD_CIPLUS_GET_BOTTOM_TEXT);
        invokeService(request, reply);
        
        {
            // The text is present only after status 0. A nonzero status such as 1 skips the read,
            // and the method returns "".
            ireturn = reply.readInt();
            if (0 == ireturn)
            {
                str_out = reply.readString();
            }
        }
        
        request.recycle();
        reply.recycle();
        return str_out;
    }
    
    /**
     * The list is created before the call, so the method never returns null.
     */
    public List<Integer> getCIPlusCardStatus()
    {
        List<Integer> listReturn = new ArrayList<Integer>();
        Parcel request = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        int ireturn = 0;
        
        // invoke player
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(HiDtvMediaPlayer.CMD_CIPLUS_GET_CARD_STATUS);
        invokeService(request, reply);
        // The reply layout is status, then a count, then that many ints.
        ireturn = reply.readInt();
        if (ireturn == 0)
        {
            // A count of 3 yields a three-element list in reply order. A count of 0 or a failed
            // status leaves the list empty.
            int size = reply.readInt();
            for (int i = 0; i < size; i++)
            {
                int iCardStatus = 0;
                iCardStatus = reply.readInt();
                listReturn.add(iCardStatus);
            }
        }
        request.recycle();
        reply.recycle();
        return listReturn;
    }
    
    public int getCIPlusEnqLength()
    {
        Parcel request = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        int ireturn = 0;

        // invoke player
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(HiDtvMediaPlayer.CMD_CIPLUS_GET_ENQ_LENGTH);
        invokeService(request, reply);

        {
            ireturn = reply.readInt();
            // On status 0 the next int replaces the status and becomes the result. Any other
            // status becomes 0, so a result of 0 can mean either an empty enquiry or a failed
            // call.
            if (0 == ireturn)
            {
                ireturn = reply.readInt();
            }
            else
            {
                ireturn = 0;
            }
        }
        request.recycle();
        reply.recycle();
        return ireturn;
    }
    
    public String getCIPlusEnqTitle()
    {
        Parcel request = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        int ireturn = 0;
        String strReturn = "";

        // invoke player
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(HiDtvMediaPlayer.CMD_CIPLUS_GET_ENQ_TITLE);
        invokeService(request, reply);
        
        {
            // Same pattern as the bottom text: the title string follows only when the status is 0.
            ireturn = reply.readInt();
            if (0 == ireturn)
            {
                strReturn = reply.readString();
            }
        }
        
        request.recycle();
        reply.recycle();
        return strReturn;        
    }
    
    /**
     * index picks the item. A failed status yields an empty string.
     */
    public String getCIPlusItemText(int index)
    {
        Parcel request = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        int ireturn = 0;
        String str_out = "";

        // invoke player
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(HiDtvMediaPlayer.CMD_CIPLUS_GET_ITEM_TEXT);
        request.writeInt(index);
        invokeService(request, reply);
        
        {
            // Only a successful status is followed by the string, so nothing else is read on
            // failure.
            ireturn = reply.readInt();
            if (0 == ireturn)
            {
                str_out = reply.readString();
            }
        }
        
        request.recycle();
        reply.recycle();
        return str_out;
    }
    
    /**
     * index is written after the command code to choose the menu string; a failed status returns
     * "".
     */
    public String getCIPlusMenuStr(int index)
    {
        Parcel request = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        int ireturn = 0;
        String str_out = "";

        // invoke player
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(HiDtvMediaPlayer.CMD_CIPLUS_GET_MENU_STR);
        request.writeInt(index);
        invokeService(request, reply);

        {
            // The string is read only on status 0, so a failed lookup returns the empty starting
            // value.
            ireturn = reply.readInt();
            if (0 == ireturn)
            {
                str_out = reply.readString();
            }
        }
        
        request.recycle();
        reply.recycle();
        return str_out;            
    }
    
    /**
     * Indices passed to getCIPlusItemText are not checked against this count anywhere in this
     * class.
     */
    public int getCIPlusNumItem()
    {
        Parcel request = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        int ireturn = 0;

        // invoke player
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(HiDtvMediaPlayer.CMD_CIPLUS_GET_NUM_ITEMS);
        invokeService(request, reply);

        {
            // A successful status is replaced by the item count. A failed one gives 0, which looks
            // the same as an empty menu.
            ireturn = reply.readInt();
            if (0 == ireturn)
            {
                ireturn = reply.readInt();
            }
            else
            {
                ireturn = 0;
            }
        }
        
        request.recycle();
        reply.recycle();
        return ireturn;
    }
    
    public List<OpInfo> getCIPlusOpInfoList(int offset, int count)
    {
        List<OpInfo> opInfos = new ArrayList<OpInfo>();

        // Arguments are checked before any parcel is obtained, so a rejected call needs no
        // recycling. For example, count 25 or offset -1 returns an empty list without calling the
        // service. Allowed values are offset 0 or more and count from 1 to 20.
        if (offset < 0 || count <= 0 || count > 20)
        {
            return opInfos;
        }

        Parcel request = Parcel.obtain();
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(HiDtvMediaPlayer.CMD_CIPLUS_GET_OPINFO_LIST);
        request.writeInt(offset);
        request.writeInt(count);

        Parcel reply = Parcel.obtain();
        invokeService(request, reply);
        int result = reply.readInt();

        if (0 == result)
        {
            // realCount comes from the service and is not compared with count, so the loop reads
            // exactly as many records as the reply announces.
            int realCount = reply.readInt();
            for (int i = 0; i < realCount; ++i)
            {
                // Each record is netType int, rowId int, then profileName string, read in that
                // order. Any change to this layout on the service side must be copied here, or
                // every later record is misread.
                LocalOpInfo opInfo = new LocalOpInfo();
                opInfo.setNetType(reply.readInt());
                opInfo.setRowId(reply.readInt());
                opInfo.setProfileName(reply.readString());

                opInfos.add(opInfo);
            }
        }

        request.recycle();
        reply.recycle();
        return opInfos;
    }
    
    public int getCIPlusOpInfoNum()
    {
        Parcel request = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        int ireturn = 0;

        // invoke player
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(HiDtvMediaPlayer.CMD_CIPLUS_GET_OPINFO_NUM);
        invokeService(request, reply);

        {
            // Status 0 is replaced by the number of operator profiles, and failure gives 0, so an
            // empty result cannot be told apart from an error.
            ireturn = reply.readInt();
            if (0 == ireturn)
            {
                ireturn = reply.readInt();
            }
            else
            {
                ireturn = 0;
            }
        }
        
        request.recycle();
        reply.recycle();
        return ireturn;
    }
    
    public String getCIPlusSubTitle()
    {
        Parcel request = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        int ireturn = 0;
        String str_out = "";

        // invoke player
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(HiDtvMediaPlayer.CMD_CIPLUS_GET_MENU_SUBTITLE);
        invokeService(request, reply);

        {
            // The subtitle string follows only on status 0; otherwise "" is returned.
            ireturn = reply.readInt();
            if (0 == ireturn)
            {
                str_out = reply.readString();
            }
        }
        
        request.recycle();
        reply.recycle();
        return str_out;
    }
    
    public String getCIPlusTitle()
    {
        Parcel request = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        int ireturn = 0;
        String str_out = "";

        // invoke player
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(HiDtvMediaPlayer.CMD_CIPLUS_GET_MENU_TITLE);
        invokeService(request, reply);

        {
            // The title is read only after status 0, so a failed call returns the empty starting
            // value.
            ireturn = reply.readInt();
            if (0 == ireturn)
            {
                str_out = reply.readString();
            }
        }
        
        request.recycle();
        reply.recycle();
        return str_out;
    }
    
    public int initCIPlus()
    {
        Parcel request = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        int ireturn = 0;

        // invoke player
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        // Returns the initialisation status unchanged.
        request.writeInt(HiDtvMediaPlayer.CMD_CIPLUS_INIT);
        invokeService(request, reply);

        ireturn = reply.readInt();
        request.recycle();
        reply.recycle();
        return ireturn;
    }
    
    public boolean isCIPlusEnqHide()
    {
        Parcel request = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        int ireturn = 0;
        boolean bvalue = false;
        int iHide = 0;

        // invoke player
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(HiDtvMediaPlayer.CMD_CIPLUS_IS_ENQ_HIDE);
        invokeService(request, reply);

        {
            // The flag int follows only on success; a nonzero status leaves bvalue at false.
            ireturn = reply.readInt();
            if (0 == ireturn)
            {
                iHide = reply.readInt();
                // Only the value 1 counts as hidden; 0, 2 or any other value gives false.
                if (iHide == 1)
                {
                    bvalue = true;
                }
                else
                {
                    bvalue = false;
                }
            }
        }
        
        request.recycle();
        reply.recycle();
        return bvalue;        
    }
    
    public boolean isCIPlusUpgrading()
    {
        Parcel request = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        int ireturn = 0;
        boolean bvalue = false;
        int iHide = 0;

        // invoke player
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(HiDtvMediaPlayer.CMD_CIPLUS_IS_UPGRADING);
        invokeService(request, reply);

        {
            // Uses the same decoding as isCIPlusEnqHide, including the reused iHide variable: a
            // flag of 1 means upgrading, and any other flag or a failed status gives false.
            ireturn = reply.readInt();
            if (0 == ireturn)
            {
                iHide = reply.readInt();
                if (iHide == 1)
                {
                    bvalue = true;
                }
                else
                {
                    bvalue = false;
                }
            }
        }
        
        request.recycle();
        reply.recycle();
        return bvalue;        
    }
    
    public int noticeCIPlusPowerDown()
    {
        Parcel request = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        int ireturn = 0;

        // invoke player
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        // Sends the power-down notice without arguments and returns the status.
        request.writeInt(HiDtvMediaPlayer.CMD_CIPLUS_POWER_DOWN);
        invokeService(request, reply);

        ireturn = reply.readInt();
        request.recycle();
        reply.recycle();
        return ireturn;
    }
    
    /**
     * answer travels as a Parcel string. The status is returned unchanged.
     */
    public int responseCIPlusEnq(String answer)
    {
        Parcel request = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        int ireturn = 0;

        // invoke player
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(HiDtvMediaPlayer.CMD_CIPLUS_ENQ_RESPONSE);
        // Because this goes through writeString, a null answer is encoded as a null string rather
        // than rejected here.
        request.writeString(answer);
        invokeService(request, reply);

        ireturn = reply.readInt();
        request.recycle();
        reply.recycle();
        return ireturn;

    }
    
    public int setCIPlusStandbyMode(int mode)
    {
        Parcel request = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        int ireturn = 0;
        
        // invoke player
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(HiDtvMediaPlayer.CMD_CIPLUS_SET_ACTIVE_STANDBY_MODE);
        // mode is forwarded unchanged; this class enforces no set of valid values.
        request.writeInt(mode);
        invokeService(request, reply);
        
        ireturn = reply.readInt();
        request.recycle();
        reply.recycle();
        return ireturn;
    }
    
    public int startCIPlusSearch()
    {
        Parcel request = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        int ireturn = 0;

        // invoke player
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        // Starts the search and returns only the status; no result list is read here.
        request.writeInt(HiDtvMediaPlayer.CMD_CIPLUS_SEARCH_START);
        invokeService(request, reply);

        ireturn = reply.readInt();
        request.recycle();
        reply.recycle();
        return ireturn;
    }

	
}
