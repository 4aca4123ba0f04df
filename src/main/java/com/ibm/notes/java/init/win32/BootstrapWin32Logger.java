package com.ibm.notes.java.init.win32;

import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.logging.Logger;

/**
 * Logger for the Notes Platform API Bootstrap library for Windows
 * Platforms.
 * 
 */
public class BootstrapWin32Logger {
	
	private static final String PKG = BootstrapWin32Logger.class.getPackage().getName();
	/**
	 * The bundle name repeats the last package segment, so package a.b.win32 gives the bundle
	 * a.b.win32.win32.
	 */
	private static final String LOG_RB = PKG + "." + PKG.substring(PKG.lastIndexOf('.') + 1);
	
    private static final Logger _logger = Logger.getLogger(PKG, LOG_RB);

    /**
     * Returns the logger
     * 
     * @return Logger
     */
    public static final Logger get() {
        return _logger;
    }
    
    /**
     * Return a resource message
     *
     * @param msgId Message id
     * @return String Message
     */
    public static String getResourceString (String msgId) {
        String text = null ;

        // With no bundle, or a missing key, the message id itself is returned, so an unknown
        // message never throws MissingResourceException.
        ResourceBundle rbundle =  get().getResourceBundle() ;

        try {
            if (rbundle != null)
                text = rbundle.getString (msgId) ;
            else
                text = msgId ;
        } catch (MissingResourceException e) {
            // we'll just use the msg id
            text = msgId ;
        }
        return text ;
    }
    

}
