/*
 * Keeps the single shared list of effects. AddEffect creates and initialises a new Effect,
 * ProcEffect advances the effects and drops those whose m_bLife is false, DrawEffect draws them,
 * and AddfX shifts every effect horizontally by one amount.
 */
package arix.cf2;

import java.util.ArrayList;

public class EffectManager {
	private static EffectManager m_Instance = new EffectManager();
	ArrayList<Effect> _EffectList = new ArrayList<Effect>();
	
	public static EffectManager GetInstance() {
		return m_Instance;
	}
	
	void AddEffect(int iType, float x, float y, boolean bdir)
	{
		Effect pObject = new Effect();		
		pObject.Init(x ,y, iType, bdir);
		_EffectList.add(pObject);
	}
	
	void Release() {
		for (int i = 0;i < _EffectList.size();i++) {
			Effect effect = _EffectList.get(i);
			_EffectList.remove(i);
		}
		_EffectList.clear();
	}
	
	void ProcEffect()
	{
		if (!_EffectList.isEmpty() ) {
			for (int i = 0;i < _EffectList.size();i++) {
				Effect pObject = _EffectList.get(i);
				// Dead effects are removed only here; DrawEffect relies on Effect.DrawEffect
				// skipping them in the meantime.
				if (pObject.m_bLife == false) {
					_EffectList.remove(i);
					return;
				}
				pObject.ProcEffect();
			}	
		}
	}
	
	void DrawEffect()
	{
		if (!_EffectList.isEmpty() ) {			
			for (int i = 0;i < _EffectList.size();i++) {
				Effect pObject = _EffectList.get(i);
				pObject.DrawEffect();
			}				
		}
	}
	
	void	AddfX(float fx) {
		if (!_EffectList.isEmpty() ) {
			for (int i = 0;i < _EffectList.size();i++) {
				Effect pObject = _EffectList.get(i);
				pObject.m_fX += fx;
			}				
		}
	}		
}
