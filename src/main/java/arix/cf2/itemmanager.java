/*
 * Keeps one shared list of item objects behind a singleton and passes each per-frame call on to
 * every item. AddItem creates an item and stamps it with a running index, ProcItem and DrawItem
 * forward to each item, and AddX shifts every item's x. The Check methods scan the list in order
 * and return true at the first item whose m_iLife value fits the check and whose own test hits, so
 * list order decides which item answers. CheckJoopki is the only check that also removes the item
 * it hit, which it finds again through that item's index.
 */
package arix.cf2;

import java.util.ArrayList;

public class itemmanager {

	////////////////////////////////////
	private static itemmanager m_Instance = new itemmanager();
	public static itemmanager GetInstance()
	{
		return m_Instance;
	}
	///////////////////////////////////	

	ArrayList<item> _ItemList = new ArrayList<item>(); 
	/**
	 * Next index handed out by AddItem. RemoveItem and CheckJoopki find items by this value, not
	 * by their list position.
	 */
	int m_iIndexCounter;
	itemmanager() {
		m_iIndexCounter = 0;
	}
	
	void Release() {
		if( !_ItemList.isEmpty() )
		{
			for( int i = 0; i < _ItemList.size(); i++ )
			{
				_ItemList.remove(i);
			}
			// clear() leaves the list empty whatever the index loop above removed.
			_ItemList.clear();
		}
	}
	
	void AddItem( int iType, int iItemType, int x, int y, int ikx, int iky )
	{
		item pObject = new item();
		pObject.Init( m_iIndexCounter, x, y, iType, iItemType, ikx, iky );
		_ItemList.add(pObject);
		
		m_iIndexCounter++;
		// Wraps the counter to 0 once it reaches Integer.MAX_VALUE, so an index can repeat only
		// after that many additions.
		if( m_iIndexCounter >= Integer.MAX_VALUE )
		{
			m_iIndexCounter = 0;
		}
	}

	void RemoveItem( int m_iIndex )
	{
		for( int i = 0; i < _ItemList.size(); i++ )
		{
			item pObject = _ItemList.get(i);
			// Only the first item with a matching index is removed, and an unknown index leaves
			// the list unchanged. The break stops the loop before the shifted list is indexed
			// again.
			if( pObject != null && pObject.m_iIndex == m_iIndex )
			{
				_ItemList.remove(i);
				break;
			}
		}
	}	
	
	void ProcItem() {
		if( !_ItemList.isEmpty() )
		{
			for( int i = 0; i < _ItemList.size(); i++ )
			{
				item pObject = _ItemList.get(i);
				pObject.ProcItem();
			}
		}
	}
	
	void DrawItem( int iy )
	{
		if( !_ItemList.isEmpty() )
		{
			for( int i = 0; i < _ItemList.size(); i++ )
			{
				item pObject = _ItemList.get(i);
				pObject.DrawItem( iy );
			}
		}
	}
	
	void AddX(int x) {
		if( !_ItemList.isEmpty() )
		{
			for( int i = 0; i < _ItemList.size(); i++ )
			{
				item pObject = _ItemList.get(i);
				pObject.m_iX += x;
			}
		}
	}
	
	boolean CheckItem( int ix1, int iy1, int ix2, int iy2, int ibadaky ) {
		if( !_ItemList.isEmpty() )
		{
			for( int i = 0; i < _ItemList.size(); i++ )
			{
				item pObject = _ItemList.get(i);
				// Only items with m_iLife 1 are tested here; CheckEnemyThrow below uses the same
				// filter and the same CheckCrash test.
				if( pObject.m_iLife == 1 ) {
					if( pObject.CheckCrash( ix1, iy1, ix2, iy2, ibadaky ) ) {
						return true;
					}
				}
			}
			return false;
		}		
		return false;
	}

	boolean CheckEnemyThrow( int ix1, int iy1, int ix2, int iy2, int ibadaky ) {
		if( !_ItemList.isEmpty() )
		{
			for( int i = 0; i < _ItemList.size(); i++ )
			{
				item pObject = _ItemList.get(i);
				if( pObject.m_iLife == 1 ) {
					if( pObject.CheckCrash( ix1, iy1, ix2, iy2, ibadaky ) ) {
						return true;
					}
				}
			}
			return false;
		}		
		return false;
	}
	
	boolean CheckRange( int ix1, int iy1, int ix2, int iy2, int ibadaky ) {
		if( !_ItemList.isEmpty() )
		{
			for( int i = 0; i < _ItemList.size(); i++ )
			{
				item pObject = _ItemList.get(i);
				// Range checks also accept m_iLife 4, unlike the crash checks.
				if( pObject.m_iLife == 1 || pObject.m_iLife == 4 ) {
					if( pObject.CheckRange( ix1, iy1, ix2, iy2, ibadaky ) ) {
						return true;
					}
				}
			}
			return false;
		}		
		return false;
	}
	
	boolean CheckJoopkiRange( int ix1, int iy1, int ix2, int iy2, int ibadaky ) {
		if( !_ItemList.isEmpty() )
		{
			for( int i = 0; i < _ItemList.size(); i++ )
			{
				item pObject = _ItemList.get(i);
				if( pObject.m_iLife == 3 ) {
					if( pObject.CheckJoopkiRange( ix1, iy1, ix2, iy2, ibadaky ) ) {
						return true;
					}
				}
			}
			return false;
		}		
		return false;
	}
	
	boolean CheckJoopki( int ix1, int iy1, int ix2, int iy2, int ibadaky, int iplayertype ) {
		if( !_ItemList.isEmpty() )
		{
			for( int i = 0; i < _ItemList.size(); i++ )
			{
				item pObject = _ItemList.get(i);
				if( pObject.m_iLife == 3 ) {
					if( pObject.CheckJoopki( ix1, iy1, ix2, iy2, ibadaky, iplayertype ) ) {
						// Removing an item while the loop runs works here only because the method
						// returns right after.
						RemoveItem( pObject.m_iIndex );
						return true;
					}
				}
			}
			return false;
		}		
		return false;
	}

	
}
