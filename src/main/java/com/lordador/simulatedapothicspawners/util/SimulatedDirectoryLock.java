/*
 * Directory lock that holds nothing: it is built with null arguments, close does nothing and
 * isValid always returns true.
 */
package com.lordador.simulatedapothicspawners.util;

import net.minecraft.util.DirectoryLock;

public class SimulatedDirectoryLock extends DirectoryLock
{

    public SimulatedDirectoryLock()
    {
        super(null, null);
    }

    @Override
    public void close()
    {

    }

    @Override
    public boolean isValid()
    {
        return true;
    }
}
